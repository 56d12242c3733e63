// Bosses Mod v1.0: spawns a boss when the player uses a gold block.
function useItem(x, y, z, itemId, blockId) {
    if (blockId == 41) {
        Level.spawnMob(x, y + 1, z, 32, "mob/zombie.png");
        clientMessage("A boss has come!");
    }
}
