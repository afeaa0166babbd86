/*
 * Holds ordered version-step objects as static constants, each pairing a starting version number
 * with the next one up. VersionedMigration steps run from 11 to 42 and SchemaMigration steps
 * continue from 42 to 51. Every constant is built in textual order when the class is first
 * initialised, and the third argument counts upward from 0 within each type.
 */
package app.migrations;

/**
 * Declared abstract and given only static fields, the class is used for its constants and is not
 * instantiated directly.
 */
public abstract class ItemCodes {
    public static final VersionedMigration code1 = new VersionedMigration(11, 12, 0);
    public static final VersionedMigration code2 = new VersionedMigration(12, 13, 1);
    /**
     * From code3 onward the third argument equals the from-version minus 12. For example, code3 is
     * 14 to 15 with 2 and code29 is 41 to 42 with 29, and with the step built in the static block
     * taking 3, the indexes run unbroken to 29.
     */
    public static final VersionedMigration code3 = new VersionedMigration(14, 15, 2);

    static {
        // Built during class setup but never stored in a field.
        new VersionedMigration(15, 16, 3);
    }

    public static final VersionedMigration code4 = new VersionedMigration(16, 17, 4);
    public static final VersionedMigration code5 = new VersionedMigration(17, 18, 5);
    public static final VersionedMigration code6 = new VersionedMigration(18, 19, 6);
    public static final VersionedMigration code7 = new VersionedMigration(19, 20, 7);
    public static final VersionedMigration code8 = new VersionedMigration(20, 21, 8);
    public static final VersionedMigration code9 = new VersionedMigration(21, 22, 9);
    public static final VersionedMigration code10 = new VersionedMigration(22, 23, 10);
    public static final VersionedMigration code11 = new VersionedMigration(23, 24, 11);
    public static final VersionedMigration code12 = new VersionedMigration(24, 25, 12);
    public static final VersionedMigration code13 = new VersionedMigration(25, 26, 13);
    public static final VersionedMigration code14 = new VersionedMigration(26, 27, 14);
    public static final VersionedMigration code15 = new VersionedMigration(27, 28, 15);
    public static final VersionedMigration code16 = new VersionedMigration(28, 29, 16);
    public static final VersionedMigration code17 = new VersionedMigration(29, 30, 17);
    public static final VersionedMigration code18 = new VersionedMigration(30, 31, 18);
    public static final VersionedMigration code19 = new VersionedMigration(31, 32, 19);
    public static final VersionedMigration code20 = new VersionedMigration(32, 33, 20);
    public static final VersionedMigration code21 = new VersionedMigration(33, 34, 21);
    public static final VersionedMigration code22 = new VersionedMigration(34, 35, 22);
    public static final VersionedMigration code23 = new VersionedMigration(35, 36, 23);
    public static final VersionedMigration code24 = new VersionedMigration(36, 37, 24);
    public static final VersionedMigration code25 = new VersionedMigration(37, 38, 25);
    public static final VersionedMigration code26 = new VersionedMigration(38, 39, 26);
    public static final VersionedMigration code27 = new VersionedMigration(39, 40, 27);
    public static final VersionedMigration code28 = new VersionedMigration(40, 41, 28);
    public static final VersionedMigration code29 = new VersionedMigration(41, 42, 29);
    /**
     * For SchemaMigration the third argument is the from-version minus 42: extraCode1 is 42 to 43
     * with 0, and extraCode9 is 50 to 51 with 8.
     */
    public static final SchemaMigration extraCode1 = new SchemaMigration(42, 43, 0);
    public static final SchemaMigration extraCode2 = new SchemaMigration(43, 44, 1);
    public static final SchemaMigration extraCode3 = new SchemaMigration(44, 45, 2);
    public static final SchemaMigration extraCode4 = new SchemaMigration(45, 46, 3);
    public static final SchemaMigration extraCode5 = new SchemaMigration(46, 47, 4);
    public static final SchemaMigration extraCode6 = new SchemaMigration(47, 48, 5);
    public static final SchemaMigration extraCode7 = new SchemaMigration(48, 49, 6);
    public static final SchemaMigration extraCode8 = new SchemaMigration(49, 50, 7);
    public static final SchemaMigration extraCode9 = new SchemaMigration(50, 51, 8);
}
