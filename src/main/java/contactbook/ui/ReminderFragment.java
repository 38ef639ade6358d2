/*
 * Shows the saved reminders in a list, loading them as JSON from private shared preferences when
 * the view is created and writing them back through saveNotifications. The same list object is
 * shared with the adapter, so items appended elsewhere appear after notifyDataSetChanged and are
 * persisted by the next save. A broadcast receiver is registered for the notification-triggered
 * action when the view is created and unregistered in onDestroy. updateEmptyState switches between
 * the empty placeholder and the list, and needs onCreateView to have set both views and the list
 * first.
 */
package contactbook.ui;

import app.actions.EventRadioHolder;
import app.ads.PlatformCompat;
import app.calls.CallListAdapter;
import app.calls.NameComparator;
import app.store.ItemListener;
import app.web.WebsiteDetailHolder;

import androidx.fragment.app.Fragment;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

public class ReminderFragment extends Fragment {
   public static final int $stable;
   public CallListAdapter adapter;
   /**
    * Holds ReminderItem objects and is the same instance as adapter.items once onCreateView has
    * run.
    */
   public List notifications;
   public LinearLayout emptyView;
   /**
    * Date text stored with each new reminder and used to schedule its alarm, expected in
    * year-month-day form.
    */
   public String selectedDate;
   public RecyclerView recyclerView;
   public ImageView addButton;
   public final EventRadioHolder receiver = new EventRadioHolder(11, this);

   static {
      $stable = 0;
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      EventRadioHolder registered = this.receiver;
      if (registered != null) {
         requireContext().unregisterReceiver(registered);
      }
   }

   public final void saveNotifications() {
      // Mode 0 is private; the file name and key must match those read in onCreateView.
      SharedPreferences.Editor editor = requireContext().getSharedPreferences("notifications_prefs", 0).edit();
      Gson gson = new Gson();
      List list = this.notifications;
      String json;
      if (list == null) {
         StringWriter writer = new StringWriter();
         try {
            // A null list is written as the JSON literal null, which onCreateView reads back as an
            // empty list.
            gson.toJson(JsonNull.INSTANCE, gson.newJsonWriter(writer));
         } catch (IOException e) {
            throw new JsonIOException(e);
         }
         json = writer.toString();
      } else {
         // Serialises with the runtime class, for example ArrayList, so each element is written by
         // its own fields.
         Class type = list.getClass();
         StringWriter writer = new StringWriter();
         try {
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            gson.toJson(list, type, jsonWriter);
         } catch (IOException e) {
            throw new JsonIOException(e);
         }
         json = writer.toString();
      }

      editor.putString("key_notifications", json);
      // apply() updates the in-memory preferences at once and writes to disk in the background.
      editor.apply();
      updateEmptyState();
   }

   public final void updateEmptyState() {
      // 0 is View.VISIBLE and 8 is View.GONE, so the placeholder shows only when the list has no
      // items.
      if (notifications.isEmpty()) {
         emptyView.setVisibility(0);
         recyclerView.setVisibility(8);
      } else {
         emptyView.setVisibility(8);
         recyclerView.setVisibility(0);
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
      View view = inflater.inflate(2131493048, group, false);
      this.recyclerView = (RecyclerView) view.findViewById(2131296732);
      this.addButton = (ImageView) view.findViewById(2131296343);
      this.emptyView = (LinearLayout) view.findViewById(2131296684);
      this.notifications = new ArrayList<>();
      SharedPreferences preferences = requireContext().getSharedPreferences("notifications_prefs", 0);
      Gson gson = new Gson();
      Object loaded = null;
      String json = preferences.getString("key_notifications", null);
      // The subclass token keeps the element type, so entries come back as ReminderItem objects
      // rather than maps.
      Type listType = new ReminderListToken().getType();
      TypeToken token = TypeToken.get(listType);
      if (json != null) {
         StringReader stringReader = new StringReader(json);
         JsonReader jsonReader = new JsonReader(stringReader);
         jsonReader.setLenient(false);
         // Lenient parsing is on only for this read and is switched off again in finally.
         jsonReader.setLenient(true);
         // An empty document leaves the list unset; a cut-off one is an error
         boolean empty = true;
         try {
            // An EOFException thrown here leaves empty true and is swallowed; one thrown during
            // read becomes a JsonSyntaxException.
            jsonReader.peek();
            empty = false;
            loaded = gson.getAdapter(token).read(jsonReader);
         } catch (EOFException e) {
            if (!empty) {
               throw new JsonSyntaxException(e);
            }
         } catch (IllegalStateException e) {
            throw new JsonSyntaxException(e);
         } catch (IOException e) {
            throw new JsonSyntaxException(e);
         } catch (AssertionError e) {
            throw new AssertionError("AssertionError (GSON 2.11.0): " + e.getMessage(), e);
         } finally {
            jsonReader.setLenient(false);
         }

         if (loaded != null) {
            try {
               // Rejects content after the first value; for example "[] []" fails with
               // JsonIOException.
               if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                  throw new JsonIOException("JSON document was not fully consumed.");
               }
            } catch (MalformedJsonException e) {
               throw new JsonSyntaxException(e);
            } catch (IOException e) {
               throw new JsonIOException(e);
            }
         }
      }

      // A missing key, a blank string or JSON null all end with an empty list, so later code never
      // sees null here.
      if ((this.notifications = (List) loaded) == null) {
         this.notifications = new ArrayList<>();
      }

      updateEmptyState();
      updateEmptyState();
      IntentFilter filter = new IntentFilter("mahi.phone.call.contactbook.NOTIFICATION_TRIGGERED");
      EventRadioHolder registered = this.receiver;
      // API 33 and above register through the helper, while older versions use the plain Context
      // call.
      if (Build.VERSION.SDK_INT >= 33) {
         PlatformCompat.registerReceiver(getContext(), registered, filter);
      } else {
         getContext().registerReceiver(registered, filter);
      }

      RecyclerView list = this.recyclerView;
      list.setLayoutManager(new LinearLayoutManager(getContext()));
      // The adapter gets the same list instance, so adds to notifications show after a
      // notifyDataSetChanged.
      CallListAdapter listAdapter = this.adapter = new CallListAdapter(this.notifications);
      this.recyclerView.setAdapter(listAdapter);
      CallListAdapter sortedAdapter = this.adapter;
      // Sorting reorders the shared list in place; the new order reaches preferences only at the
      // next saveNotifications.
      Collections.sort(sortedAdapter.items = this.notifications, new NameComparator(1));
      sortedAdapter.notifyDataSetChanged();
      addButton.setOnClickListener(new WebsiteDetailHolder(2, this));
      this.adapter.context = new ItemListener(17, this);
      return view;
   }
}
