/*
 * Unchecked exception with an optional detail message; callers need no throws clause to raise it.
 */
package ir.obvito.utility;

public class YearOutOfRangeException extends RuntimeException {

	private static final long serialVersionUID = -9154217686200590192L;

	public YearOutOfRangeException() {
		super();
	}

	public YearOutOfRangeException(String message) {
		super(message);
	}
}
