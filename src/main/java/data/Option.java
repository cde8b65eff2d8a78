package data;

/**
 * One row of an option list: a name, an optional value (null = none)
 * and whether the row is highlighted as new.
 */
public class Option {
    private String name;
    private String value;
    private boolean isNew;

    public Option(String name, String value, boolean isNew) {
        this.name = name;
        this.value = value;
        this.isNew = isNew;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isNew() {
        return isNew;
    }
}
