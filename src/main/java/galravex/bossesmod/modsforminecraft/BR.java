/*
 * Constant ids naming data-binding variables; the list adapter passes data to bind each list row.
 */
package galravex.bossesmod.modsforminecraft;

public class BR {
    public static final int _all = 0;
    public static final int creator = 1;
    public static final int data = 2;
    public static final int font = 3;
    public static final int index = 4;
    public static final int post = 5;
    public static final int text = 6;
}
