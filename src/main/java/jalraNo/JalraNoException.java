package jalraNo;

/**
 * Raised by InstagramApi before a request is sent, e.g. when nobody is signed in. The code says
 * which check failed.
 */
public class JalraNoException extends Exception {

    private final int code;

    public JalraNoException(String message, int code) {
        super(message);
        this.code = code;
    }
}
