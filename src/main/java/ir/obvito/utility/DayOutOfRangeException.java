/*
 * Unchecked exception with an optional detail message; callers need no throws clause to raise it.
 */
package ir.obvito.utility;

public class DayOutOfRangeException extends RuntimeException {

	private static final long serialVersionUID = -9053871584605015203L;

	public DayOutOfRangeException() {
		super();
	}

	public DayOutOfRangeException(String message) {
		super(message);
	}
}
