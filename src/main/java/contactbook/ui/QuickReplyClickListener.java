/*
 * Runs one quick-reply action chosen by the code fixed at construction, reading and changing views
 * kept in public fields of QuickReplyFragment. Codes 0 to 3 open an SMS composer filled with a
 * message and then finish the host's activity. The other codes put the same drawable on one of the
 * three preset icons and clear the image on the other two.
 */
package contactbook.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class QuickReplyClickListener implements View.OnClickListener {
  
  public final int actionType;
  
  public final QuickReplyFragment host;
  
  public QuickReplyClickListener(QuickReplyFragment host, int actionType) {
    this.actionType = actionType;
    this.host = host;
  }
  
  @Override
  public final void onClick(View view) {
    int i = this.actionType;
    QuickReplyFragment quickReplyFragment = this.host;
    // Every case returns, so only codes outside 0 to 5 reach the statements after the switch.
    switch (i) {
      case 0:
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("smsto:"));
        intent.putExtra("sms_body", "Sorry, i can’t talk right now");
        quickReplyFragment.startActivity(intent);
        quickReplyFragment.requireActivity().finish();
        return;
      case 1:
        intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("smsto:"));
        intent.putExtra("sms_body", "Can I call you later");
        quickReplyFragment.startActivity(intent);
        quickReplyFragment.requireActivity().finish();
        return;
      case 2:
        intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("smsto:"));
        intent.putExtra("sms_body", "I’m on my way");
        quickReplyFragment.startActivity(intent);
        quickReplyFragment.requireActivity().finish();
        return;
      case 3:
        intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("smsto:"));
        // Joining with "" turns the field's current text into a String, read when the icon is
        // tapped rather than when the listener was built.
        intent.putExtra("sms_body", "" + quickReplyFragment.customMessageInput.getText());
        quickReplyFragment.startActivity(intent);
        quickReplyFragment.requireActivity().finish();
        return;
      case 4:
        // Resource id 0 clears an ImageView's image, so after each radio tap exactly one of the
        // three icons shows the marker.
        quickReplyFragment.sorryIcon.setImageResource(2131165481);
        quickReplyFragment.laterIcon.setImageResource(0);
        quickReplyFragment.wayIcon.setImageResource(0);
        return;
      case 5:
        quickReplyFragment.sorryIcon.setImageResource(0);
        quickReplyFragment.laterIcon.setImageResource(2131165481);
        quickReplyFragment.wayIcon.setImageResource(0);
        return;
    } 
    // Code 6, from the third radio button, ends up here, and so does any other unknown code.
    quickReplyFragment.sorryIcon.setImageResource(0);
    quickReplyFragment.laterIcon.setImageResource(0);
    quickReplyFragment.wayIcon.setImageResource(2131165481);
  }
}
