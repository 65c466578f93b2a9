/*
 * Holds one contact's address, name, number, battery level and time-date as public mutable
 * strings, with no validation. getName returns "N/A" in place of a missing name.
 */
package app.database.entity;

public class ContactDetails {

    public String address;
    public String name;
    public String number;
    public String batteryLevel;
    public String timeDate;

    public ContactDetails(String address, String name, String number, String batteryLevel, String timeDate) {
        this.address = address;
        this.name = name;
        this.number = number;
        this.batteryLevel = batteryLevel;
        this.timeDate = timeDate;
    }

    public String getName() {
        // Null is checked first so isEmpty cannot throw.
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
