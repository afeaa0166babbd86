/*
 * Enumerates media formats, pairing each MIME type with a file extension; getValue reports only
 * the MIME type, so a consumer of that value never sees the extension.
 */
package app.model2;

import app.json.enums.StringValue;

public enum MediaType implements StringValue {
    TextPlain("text/plain", "txt"),
    MP4("video/mp4", "mp4"),
    PNG("image/png", "png"),
    JPEG("image/jpeg", "jpeg"),
    TextHtml("text/html", "html"),
    Unknown("", "");

    public final String mimeType;
    public final String fileExtension;

    MediaType(String mimeType, String fileExtension) {
        this.mimeType = mimeType;
        this.fileExtension = fileExtension;
    }

    @Override
    public String getValue() {
        return this.mimeType;
    }


}
