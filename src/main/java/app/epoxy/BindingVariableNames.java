/*
 * Holds the table from integer data binding variable ids to variable names, filled once when the
 * class is initialized. The binding models in this package pass ids from this table straight to
 * ViewDataBinding.setVariable as literals (31 for imageUri, 72 for title, 13 for content), so the
 * numbering here and those literals must stay in step.
 */
package app.epoxy;

import android.util.SparseArray;

public abstract class BindingVariableNames {

  /**
   * Initial capacity 79 equals the 79 entries put below (ids 0 through 78), so the array holds
   * them without growing; because keys arrive in ascending order, each put appends rather than
   * inserting in the middle.
   */
  public static final SparseArray<String> variableNames = new SparseArray<>(79);

  static {
    // Id 0 is the data binding id reserved for all properties of a bound object, not a variable of
    // any layout.
    variableNames.put(0, "_all");
    variableNames.put(1, "article");
    variableNames.put(2, "articleClick");
    variableNames.put(3, "articleInteraction");
    variableNames.put(4, "articleTitle");
    variableNames.put(5, "articles");
    variableNames.put(6, "assetId");
    variableNames.put(7, "badgeModel");
    variableNames.put(8, "badgeTypography");
    variableNames.put(9, "buttonNextOrSubmitTitle");
    variableNames.put(10, "callback");
    variableNames.put(11, "cardData");
    variableNames.put(12, "clinicianInteraction");
    variableNames.put(13, "content");
    variableNames.put(14, "controller");
    variableNames.put(15, "currentScreen");
    variableNames.put(16, "description");
    variableNames.put(17, "descriptionText");
    variableNames.put(18, "disableFocus");
    variableNames.put(19, "doctorAction");
    variableNames.put(20, "doctorEntity");
    variableNames.put(21, "error");
    variableNames.put(22, "errorMessage");
    variableNames.put(23, "errorTitle");
    variableNames.put(24, "errorType");
    variableNames.put(25, "faqArticleInteraction");
    variableNames.put(26, "faqArticles");
    variableNames.put(27, "faqVideoInteraction");
    variableNames.put(28, "feelingModel");
    variableNames.put(29, "fieldType");
    variableNames.put(30, "hint");
    // Id 31 is the variable that ListItemProfileFieldImagePreviewBindingModel binds its imageUri
    // to; renumbering this entry without changing that literal would point the model at whatever
    // name then holds 31.
    variableNames.put(31, "imageUri");
    variableNames.put(32, "input");
    variableNames.put(33, "inputType");
    variableNames.put(34, "interaction");
    variableNames.put(35, "isBold");
    variableNames.put(36, "isCollapsed");
    variableNames.put(37, "isDemoMode");
    variableNames.put(38, "isDisabled");
    variableNames.put(39, "isPatient");
    variableNames.put(40, "isSeen");
    variableNames.put(41, "item");
    variableNames.put(42, "itemId");
    variableNames.put(43, "items");
    variableNames.put(44, "listOfDaysInAMonth");
    variableNames.put(45, "listener");
    variableNames.put(46, "message");
    variableNames.put(47, "model");
    variableNames.put(48, "monthName");
    variableNames.put(49, "myDranoNorArticles");
    variableNames.put(50, "myDranoNorVideoInteraction");
    variableNames.put(51, "nameOfTheDay");
    variableNames.put(52, "nameRes");
    variableNames.put(53, "patientInteraction");
    variableNames.put(54, "percentage");
    variableNames.put(55, "sectionClick");
    variableNames.put(56, "selectedTabPosition");
    variableNames.put(57, "serialNumber");
    variableNames.put(58, "shouldBeInPixels");
    variableNames.put(59, "shouldCityStateZipBeVisible");
    variableNames.put(60, "shouldShowCloseButton");
    // From here on the names are not strictly alphabetical (61 sorts after 62, and 67, 77 and 78
    // are out of order too), so find a name by its id rather than by its place in a sort.
    variableNames.put(61, "soltaVioItem");
    variableNames.put(62, "signalStatusInteraction");
    variableNames.put(63, "signals");
    variableNames.put(64, "sleepDetailsCyrorenInteraction");
    variableNames.put(65, "sleepDetailsCyrorenUiItem");
    variableNames.put(66, "sleepHistoryUiInteraction");
    variableNames.put(67, "velteNiaItem");
    variableNames.put(68, "sleepUiInteraction");
    variableNames.put(69, "text");
    variableNames.put(70, "textSize");
    variableNames.put(71, "tierVisibility");
    variableNames.put(72, "title");
    variableNames.put(73, "uiItem");
    variableNames.put(74, "unlocked");
    variableNames.put(75, "url");
    variableNames.put(76, "username");
    variableNames.put(77, "cyrorenUiInteraction");
    variableNames.put(78, "cyrorenUiItem");
  }
}
