// Golem Guards Mod v2.0: a golem follows the player.
function newLevel() {
    clientMessage("Golem guards are here.");
}
