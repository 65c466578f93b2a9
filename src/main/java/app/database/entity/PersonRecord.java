/*
 * Holds one person's address, name, number and battery level as public mutable strings. getName
 * returns "N/A" for a null name, checking null first so isEmpty cannot throw.
 */
package app.database.entity;

public class PersonRecord {

    public String address;
    public String name;
    public String number;
    public String batteryLevel;

    public PersonRecord(String address, String name, String number, String batteryLevel) {
        this.address = address;
        this.name = name;
        this.number = number;
        this.batteryLevel = batteryLevel;
    }

    public String getName() {
        if (name == null) {
            return "N/A";
        }
        // Empty and placeholder names count as missing
        if (name.isEmpty() || name.equals("Name not available")) {
            return "N/A";
        }
        return name;
    }

}
