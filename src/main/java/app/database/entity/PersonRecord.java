package app.database.entity;

public class PersonRecord {

    public String id;
    public String name;
    public String address;
    public String phone;

    public PersonRecord(String id, String name, String address, String phone) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.phone = phone;
    }

    /**
     * Never returns null; a missing name reads as "N/A" while the name field keeps its raw value.
     */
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
