package app.database.entity;

public class ContactDetails {

    public String id;
    public String name;
    public String address;
    public String phone;
    public String email;

    public ContactDetails(String id, String name, String address, String phone, String email) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.phone = phone;
        this.email = email;
    }

    /**
     * Never returns null; a null, empty or placeholder name reads as "N/A", and the field keeps
     * its raw value.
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
