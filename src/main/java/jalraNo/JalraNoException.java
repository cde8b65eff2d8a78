/*
 * Checked exception whose only stored detail is the message handed to Exception; the code argument
 * is not kept.
 */
package jalraNo;

/**
 * Raised by InstagramApi before a request is sent, e.g. when nobody is signed in.
 */
public class JalraNoException extends Exception {

    public JalraNoException(String message, int code) {
        super(message);
    }
}
