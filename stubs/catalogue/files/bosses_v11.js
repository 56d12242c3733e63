// Bosses Mod v1.1: spawns a boss when the player uses a diamond block.
function useItem(x, y, z, itemId, blockId) {
    if (blockId == 57) {
        Level.spawnMob(x, y + 1, z, 32, "mob/zombie.png");
        clientMessage("A boss has come!");
    }
}
