/*
 * Three loading kinds; ordinals follow declaration order, so reordering the constants changes
 * them.
 */
package app.list;

public enum LoadingType {
    GenericLoading,
    ButtonLoading,
    SecondaryButton
}
