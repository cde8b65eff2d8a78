/*
 * Holds a public boolean flag and a public string, with no behaviour.
 */
package jalraNo.rawData;

class Dummy {
    public boolean mustSave;
    public String savedData;
}
