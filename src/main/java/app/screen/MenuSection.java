/*
 * Each constant holds a distinct bit, so sections can be OR'd into one int; Home with Resources
 * gives 5.
 */
package app.screen;

public enum MenuSection {
    Home(1),
    FAQ(2),
    Resources(4),
    MyDranoNor(8);

    public final int flag;
    MenuSection(int flag) {
        this.flag = flag;
    }
}
