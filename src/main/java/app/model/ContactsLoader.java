/*
 * Reads the device's phone contacts on a background thread into a list of Contact objects.
 * loadInBackground keeps each digits-only number once and the first kept row per contact id, adds
 * company and note from Data rows, and drops name-plus-number repeats when the stored merge flag
 * is on. It then sorts by name and by first letter through sortContacts; any exception yields
 * null.
 */
package app.model;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import app.model2.TypedHolder;
import androidx.loader.content.AsyncTaskLoader;

public final class ContactsLoader extends AsyncTaskLoader<ArrayList<Contact>> {
	/**
	 * Preference store queried for the merge flag on each load.
	 */
	public final TypedHolder prefs;
	
	public ContactsLoader(Context context) {
		super(context);
		this.prefs = new TypedHolder(context, 27);
	}
	
	@Override
	protected final void onStartLoading() {
		// Every start reruns the query instead of reusing an earlier result.
		forceLoad();
	}
	
	@Override
	public final ArrayList<Contact> loadInBackground() {
		ArrayList<Contact> contacts = new ArrayList<>();
		// Keyed by contact id in insertion order; the first kept row for an id is never replaced.
		LinkedHashMap<String, Contact> contactMap = new LinkedHashMap<>();
		LinkedHashSet<String> contactsSeen = new LinkedHashSet<>();
		// Digit strings of numbers already taken across all contacts; a number shared by two
		// contacts stays only with whichever row comes first.
		LinkedHashSet<String> phoneSeen = new LinkedHashSet<>();
		LinkedHashSet<Contact> uniqueContacts = new LinkedHashSet<>();
		ContentResolver cr = getContext().getContentResolver();
		// Rows are ordered by DATA2, the phone type column, which decides which row, and so which
		// number, each contact keeps first.
		Cursor cu = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, ContactsContract.CommonDataKinds.Phone.DATA2 + " ASC");
		try {
			if (cu != null && cu.moveToFirst()) {
				do {
					String contactId = cu.getString(cu.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
					String name = cu.getString(cu.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
					String photoUri = cu.getString(cu.getColumnIndex(ContactsContract.CommonDataKinds.Photo.PHOTO_URI));
					
					// A null name throws and ends the load with null. "Anna Maria van Berg" splits
					// into first "Anna", middle "Maria" and, below, last "van Berg".
					String[] nameComponents = name.split("\\s+");
					String firstName = nameComponents.length > 0 ? nameComponents[0] : "";
					String middleName = nameComponents.length > 1 ? nameComponents[1] : "";
					
					// data4 (the normalized number) wins over data1 (the number as entered);
					// either is cut to digits so formatting differences collapse to one key.
					String data4 = cu.getColumnIndex("data4") != -1 ? cu.getString(cu.getColumnIndex("data4")) : null;
					String data1 = cu.getString(cu.getColumnIndex("data1"));
					
					String phoneNumber = null;
					if (data4 != null && !data4.isEmpty()) {
						phoneNumber = data4.replaceAll("[^0-9]", "");
					} else if (data1 != null && !data1.isEmpty()) {
						phoneNumber = data1.replaceAll("[^0-9]", "");
					}
					
					// Если номер телефона уже записан, то пропускаем его
					if (phoneNumber != null && !phoneNumber.isEmpty() && !phoneSeen.contains(phoneNumber)) {
						phoneSeen.add(phoneNumber);
						
						// Создаем новый контакт только если его еще нет в Map
						Contact contact = contactMap.get(contactId);
						// An id already mapped keeps its first number; its later numbers are only
						// recorded in phoneSeen.
						if (contact == null) {
							contact = new Contact();
							contact.setContactId(contactId);
							contact.displayName = name;
							contact.setPhoneNumber(phoneNumber);
							contact.photoUri = photoUri;
							contact.firstName = firstName;
							contact.middleName = middleName;
							
							// Проверка для корректной обработки отсутствия фамилии
							if (nameComponents.length > 2) {
								StringBuilder lastNameBuilder = new StringBuilder();
								for (int i = 2; i < nameComponents.length; i++) {
									lastNameBuilder.append(nameComponents[i]);
									if (i < nameComponents.length - 1) {
										lastNameBuilder.append(" ");
									}
								}
								contact.lastName = lastNameBuilder.toString();
								} else {
								// Если нет фамилии, используем пустую строку
								contact.lastName = "";
							}
							
							// Добавляем контакт в контактметэ только если номер телефона не был добавлен ранее
							contactMap.put(contactId, contact);
						}
					}
				} while (cu.moveToNext());
			}
			// Closed here so the phone cursor is released before the Data queries open.
			if (cu != null) {
				cu.close();
			}
			Cursor companyCursor = cr.query(ContactsContract.Data.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Organization.DATA, ContactsContract.Data.CONTACT_ID}, ContactsContract.Data.MIMETYPE + " = ?", new String[]{ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE}, null);
			Cursor noteCursor = cr.query(ContactsContract.Data.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Note.NOTE, ContactsContract.Data.CONTACT_ID}, ContactsContract.Data.MIMETYPE + " = ?", new String[]{ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE}, null);
			if (companyCursor != null && companyCursor.moveToFirst()) {
				do {
					// Rows for contacts with no kept phone are ignored; with several company rows,
					// the last non-empty one wins.
					Contact contact = contactMap.get(companyCursor.getString(companyCursor.getColumnIndex(ContactsContract.Data.CONTACT_ID)));
					if (contact != null) {
						String companyName = companyCursor.getString(companyCursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.DATA));
						if (companyName != null && !companyName.isEmpty()) {
							contact.company = companyName;
						}
					}
				} while (companyCursor.moveToNext());
			}
			if (companyCursor != null) {
				companyCursor.close();
			}
			if (noteCursor != null && noteCursor.moveToFirst()) {
				do {
					Contact contact = contactMap.get(noteCursor.getString(noteCursor.getColumnIndex(ContactsContract.Data.CONTACT_ID)));
					if (contact != null) {
						String note = noteCursor.getString(noteCursor.getColumnIndex(ContactsContract.CommonDataKinds.Note.NOTE));
						if (note != null && !note.isEmpty()) {
							contact.note = note;
						}
					}
				} while (noteCursor.moveToNext());
			}
			if (noteCursor != null) {
				noteCursor.close();
			}
			boolean realCB = prefs.getBoolean2("merge_CheckBox", false);
			if (realCB == false) {
				contacts.addAll(contactMap.values());
			} else {
				for (Contact contact : contactMap.values()) {
					// With merging on, a later map entry with the same name and number as an
					// earlier one is dropped.
					String uniqueKey = contact.displayName + contact.phoneNumber;
					if (!contactsSeen.contains(uniqueKey)) {
						contacts.add(contact);
						contactsSeen.add(uniqueKey);
					}
				}
			}
			Collections.sort(contacts, new ContactComparator(0));
			// Passing through the LinkedHashSet keeps the sorted order while dropping entries
			// equal to an earlier one.
			uniqueContacts.addAll(contacts);
			contacts.clear();
			contacts.addAll(uniqueContacts);
			// Collections.sort is stable, so names stay alphabetical inside each first-letter
			// group: "Bob", "alice", "1st", "Ann" sorts to "1st", "alice", "Ann", "Bob", then to
			// "alice", "Ann", "Bob", "1st".
			sortContacts(contacts);
		} catch (Exception e) {
			e.printStackTrace();
			if (cu != null && !cu.isClosed()) {
				cu.close();
			}
			// Callers receive null rather than a partial list when any step throws.
			contacts = null;
		}
		return contacts;
	}
	
	/**
	 * Sorts in place with mode 1, then copies every contact back in that same order; a null
	 * displayName throws.
	 */
	public static void sortContacts(ArrayList<Contact> contacts) {
		Collections.sort(contacts, new ContactComparator(1));
		ArrayList<Contact> groupedContacts = new ArrayList<>();
		Character previousLetter = null;
		for (Contact contact : contacts) {
			Character firstChar = contact.displayName.isEmpty() ? null : Character.toUpperCase(contact.displayName.charAt(0));
			if (firstChar != null && !firstChar.equals(previousLetter)) {
				previousLetter = firstChar;
			}
			groupedContacts.add(contact);
		}
		contacts.clear();
		contacts.addAll(groupedContacts);
	}
}
