/*
 * Maps each named text style to one style resource id, held in styleResId. Callers pick a style by
 * constant and apply the resource id to a view. The constants carry no other data and no behavior,
 * so adding a style means adding a constant that names its resource.
 */
package app.ui;

public enum TextAppearance {
    Heading0(R.style.TextAppearance_Inspire_Heading0),
    Heading1(R.style.TextAppearance_Inspire_Heading1),
    Heading2(R.style.TextAppearance_Inspire_Heading2),
    Heading3(R.style.TextAppearance_Inspire_Heading3),
    Heading3Normal(R.style.TextAppearance_Inspire_Heading3Normal),
    H1Italic(R.style.TextAppearance_Inspire_H1Italic),
    H3Italic(R.style.TextAppearance_Inspire_H3Italic),
    ParagraphBold(R.style.TextAppearance_Inspire_ParagraphBold),
    Paragraph(R.style.TextAppearance_Inspire_Paragraph),
    ParagraphSmall(R.style.TextAppearance_Inspire_ParagraphSmall),
    Label1(R.style.TextAppearance_Inspire_Label1),
    Label2(R.style.TextAppearance_Inspire_Label2),
    Label3(R.style.TextAppearance_Inspire_Label3),
    ButtonNormal(R.style.TextAppearance_Inspire_ButtonNormal),
    ButtonSmall(R.style.TextAppearance_Inspire_ButtonSmall),
    Link(R.style.TextAppearance_Inspire_Link),
    SharedImageH1(R.style.TextAppearance_Inspire_SharedImageH1),
    SharedImageParagraph(R.style.TextAppearance_Inspire_SharedImageParagraph),
    SharedImageBadge(R.style.TextAppearance_Inspire_SharedImageBadge),
    Heading3Ess(R.style.TextAppearance_Inspire_Heading3Ess),
    Heading3NormalEss(R.style.TextAppearance_Inspire_Heading3NormalEss),
    ParagraphBoldEss(R.style.TextAppearance_Inspire_ParagraphBoldEss),
    ParagraphEss(R.style.TextAppearance_Inspire_ParagraphEss),
    ParagraphSmallEss(R.style.TextAppearance_Inspire_ParagraphSmallEss),
    ButtonNormalEss(R.style.TextAppearance_Inspire_ButtonNormalEss),
    LinkEss(R.style.TextAppearance_Inspire_LinkEss),
    M3(R.style.TextAppearance_Inspire_M3),
    Subtitle2(R.style.TextAppearance_Inspire_Subtitle2);

    private TextAppearance(int styleResId) {
        this.styleResId = styleResId;
    }

    /**
     * Style resource id from the generated R class; resource ids can change between builds, so
     * store the constant name rather than this number.
     */
    public final int styleResId;
}
