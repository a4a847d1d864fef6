package app.model;

/** Where a share goes; null means the system share sheet. */
public enum ShareChannel {
    /**
     * A null channel means the system share sheet.
     */
    FACEBOOK,
    INSTAGRAM,
    TWITTER,
    WHATSAPP
}
