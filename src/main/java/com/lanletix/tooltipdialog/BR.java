/*
 * Holds int ids for named bindable properties, numbered one after another from 0 to 78 with no
 * gaps or repeats. In this package, DataBinderMapperImpl turns only id 0 back into a name.
 * TooltipDialogBindingImpl.setVariable takes an id of this kind, but it returns true for any value
 * and stores nothing.
 */
package com.lanletix.tooltipdialog;

public class BR {
  /**
   * Id 0 is the one value InnerBrLookup maps back to a string, so convertBrIdToString(0) yields
   * "_all" and every other id declared here yields null.
   */
  public static final int _all = 0;

  /**
   * Each property id rises by one from this constant on. A new constant needs a number not already
   * used here, such as 79, because two names sharing a number could not be told apart by an int
   * lookup.
   */
  public static final int article = 1;

  public static final int articleClick = 2;

  public static final int articleInteraction = 3;

  public static final int articleTitle = 4;

  public static final int articles = 5;

  public static final int assetId = 6;

  public static final int badgeModel = 7;

  public static final int badgeTypography = 8;

  public static final int buttonNextOrSubmitTitle = 9;

  public static final int callback = 10;

  public static final int cardData = 11;

  public static final int clinicianInteraction = 12;

  public static final int content = 13;

  public static final int controller = 14;

  public static final int currentScreen = 15;

  public static final int description = 16;

  public static final int descriptionText = 17;

  public static final int disableFocus = 18;

  public static final int doctorAction = 19;

  public static final int doctorEntity = 20;

  public static final int error = 21;

  public static final int errorMessage = 22;

  public static final int errorTitle = 23;

  public static final int errorType = 24;

  public static final int faqArticleInteraction = 25;

  public static final int faqArticles = 26;

  public static final int faqVideoInteraction = 27;

  public static final int feelingModel = 28;

  public static final int fieldType = 29;

  public static final int hint = 30;

  public static final int imageUri = 31;

  public static final int input = 32;

  public static final int inputType = 33;

  public static final int interaction = 34;

  public static final int isBold = 35;

  public static final int isCollapsed = 36;

  public static final int isDemoMode = 37;

  public static final int isDisabled = 38;

  public static final int isPatient = 39;

  public static final int isSeen = 40;

  public static final int item = 41;

  public static final int itemId = 42;

  public static final int items = 43;

  public static final int listOfDaysInAMonth = 44;

  public static final int listener = 45;

  public static final int message = 46;

  public static final int model = 47;

  public static final int monthName = 48;

  public static final int myDranoNorArticles = 49;

  public static final int myDranoNorVideoInteraction = 50;

  public static final int nameOfTheDay = 51;

  public static final int nameRes = 52;

  public static final int patientInteraction = 53;

  public static final int percentage = 54;

  public static final int sectionClick = 55;

  public static final int selectedTabPosition = 56;

  public static final int serialNumber = 57;

  public static final int shouldBeInPixels = 58;

  public static final int shouldCityStateZipBeVisible = 59;

  public static final int shouldShowCloseButton = 60;

  public static final int soltaVioItem = 61;

  public static final int signalStatusInteraction = 62;

  public static final int signals = 63;

  public static final int sleepDetailsCyrorenInteraction = 64;

  public static final int sleepDetailsCyrorenUiItem = 65;

  public static final int sleepHistoryUiInteraction = 66;

  public static final int velteNiaItem = 67;

  public static final int sleepUiInteraction = 68;

  public static final int text = 69;

  public static final int textSize = 70;

  public static final int tierVisibility = 71;

  public static final int title = 72;

  public static final int uiItem = 73;

  public static final int unlocked = 74;

  public static final int url = 75;

  public static final int username = 76;

  public static final int cyrorenUiInteraction = 77;

  /**
   * This is the highest id, 78, which makes 79 constants counting _all. A name added here is not
   * known to convertBrIdToString unless InnerBrLookup gets a matching entry.
   */
  public static final int cyrorenUiItem = 78;
}
