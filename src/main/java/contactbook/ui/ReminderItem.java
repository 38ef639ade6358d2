/*
 * Plain record of one reminder; its field names become the saved JSON keys.
 */
package contactbook.ui;

public final class ReminderItem {
   public String title;
   public String time;
   public String date;
}
