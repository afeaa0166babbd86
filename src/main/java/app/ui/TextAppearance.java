package app.ui;

/**
 * Each constant maps to a text style resource id; Ess variants have their own ids.
 */
public enum TextAppearance {
    Heading0(2131952002),
    Heading1(2131952003),
    Heading2(2131952004),
    Heading3(2131952005),
    Heading3Normal(2131952007),
    H1Italic(2131952000),
    H3Italic(2131952001),
    ParagraphBold(2131952051),
    Paragraph(2131952049),
    ParagraphSmall(2131952053),
    Label1(2131952014),
    Label2(2131952015),
    Label3(2131952016),
    ButtonNormal(2131951907),
    ButtonSmall(2131951912),
    Link(2131952019),
    SharedImageH1(2131952152),
    SharedImageParagraph(2131952153),
    SharedImageBadge(2131952151),
    Heading3Ess(2131952006),
    Heading3NormalEss(2131952008),
    ParagraphBoldEss(2131952052),
    ParagraphEss(2131952050),
    ParagraphSmallEss(2131952054),
    ButtonNormalEss(2131951908),
    LinkEss(2131952020),
    M3(2131952022),
    Subtitle2(2131952184);

    /**
     * Resource ids are fixed numbers, so they must match the built resources.
     */
    private TextAppearance(int styleResId) {
        this.styleResId = styleResId;
    }

    public final int styleResId;
}
