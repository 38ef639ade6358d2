/*
 * Checks that ContactsLoader, run on the test thread, returns the saved contacts sorted by display
 * name with each number reduced to digits, such as "+1 555-0101" becoming "15550101".
 */
package mahi.phone.call.contactbook;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import app.model.Contact;
import app.model.ContactsLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactsLoaderTest {
    @Test
    public void loadsThePhonesContactsSortedWithTheirNumbers() throws Exception {
        Phone.setUp();
        // Saved out of order, so the sort is what puts Anna first.
        Phone.addContact("Zoe", "Adams", "+1 555-0101");
        Phone.addContact("Anna", "Berg", "555 0100");

        ArrayList<Contact> contacts = new ContactsLoader(RuntimeEnvironment.getApplication()).loadInBackground();

        assertEquals(2, contacts.size());
        assertEquals("Anna Berg", contacts.get(0).displayName);
        assertEquals("5550100", contacts.get(0).phoneNumber);
        assertEquals("Zoe Adams", contacts.get(1).displayName);
        assertEquals("15550101", contacts.get(1).phoneNumber);
    }
}
