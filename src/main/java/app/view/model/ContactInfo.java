/*
 * Plain holder for one contact's display name and phone number, which ContactAdapter filters and
 * shows.
 */
package app.view.model;

public class ContactInfo {
    public String name;
    public String phoneNumber;
}
