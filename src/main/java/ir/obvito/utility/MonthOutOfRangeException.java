/*
 * Unchecked exception with an optional detail message; callers need no throws clause to raise it.
 */
package ir.obvito.utility;

public class MonthOutOfRangeException extends RuntimeException {

	private static final long serialVersionUID = 1871328381608677472L;

	public MonthOutOfRangeException() {
		super();
	}

	public MonthOutOfRangeException(String message) {
		super(message);
	}
}
