/*
 * A generated-style event message with a name, an origin, a timestamp, number values and a
 * repeated list of nested EventRecord params. bitField0_ tracks presence: 1 name, 2 origin, 4
 * timestamp, 8 read by hasFlag8 and 16 double value. Static setters set the value and its bit, and
 * clearers remove both. The params list starts as the shared immutable EMPTY list and is copied
 * before the first change. dynamicMethod serves the runtime's requests for instances, builders,
 * schema info and a lazily built parser.
 */
package app.config;

import java.util.ArrayList;
import java.util.List;

public final class EventRecord extends GeneratedMessage {
   private static volatile MessageParser PARSER;
   private double doubleValue;
    private float floatValue;
    private static final EventRecord DEFAULT_INSTANCE = new EventRecord();
    private String name_ = "";

    private String origin_ = "";

    private FieldList params_ = EmptyFieldList.EMPTY;

    private long timestamp_;

    private int bitField0_;

     static {
         // DEFAULT_INSTANCE is initialized in its field declaration, which comes earlier in the
         // text, so it is already non-null when registered here.
         GeneratedMessage.registerDefaultInstance(EventRecord.class, DEFAULT_INSTANCE);
     }

   public static void clearParams(EventRecord record) {
      // Resets to the shared empty list; params has no presence bit to clear.
      record.params_ =  EmptyFieldList.EMPTY ;
   }

   public static void clearOrigin(EventRecord record) {
      // -3 is every bit except 2, so only the origin presence bit is cleared, and the field goes
      // back to the default instance's value.
      record.bitField0_ &= -3;
      record.origin_ = DEFAULT_INSTANCE.origin_;
   }

    public static EventRecordBuilderImpl newBuilder() {
        return (EventRecordBuilderImpl) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static void setDoubleValue(EventRecord value, double value2) {
        // Bit 16 marks the double value as set; hasDoubleValue reads it.
        value.bitField0_ |= 16;
        value.doubleValue = value2;
    }

   public static void setTimestamp(EventRecord param, long timestamp) {
      param.bitField0_ |= 4;
      param.timestamp_ = timestamp;
   }

   public static void addParams(EventRecord param, EventRecord value) {
      FieldList params = param.params_;
      // Immutable lists are replaced by a copy with doubled capacity before adding
      if (!((AbstractProtoList) params).mutable) {
         // A list of 2 params becomes a mutable copy with capacity 4 before the new record is
         // appended.
         param.params_ = params.mutableCopyWithCapacity(params.size() << 1);
      }
      param.params_.add(value);
   }

    public static void setName(EventRecord value, String string) {
        // A null name throws NullPointerException before the bit or field is touched.
        string.getClass();
        value.bitField0_ |= 1;
        value.name_ = string;
    }

   public static void addAllParams(EventRecord param, ArrayList values) {
      FieldList params = param.params_;
      // The same copy-before-change rule as addParams, so addAllTo always gets a mutable list.
      if (!((AbstractProtoList) params).mutable) {
         param.params_ = params.mutableCopyWithCapacity(params.size() << 1);
      }
      AbstractMessage.addAllTo(values, param.params_);
   }

    public static void clearDoubleValue(EventRecord value) {
        // -17 clears only bit 16, and the value is reset to 0.0 so getDoubleValue returns zero
        // once the value is cleared.
        value.bitField0_ &= -17;
        value.doubleValue = 0.0;
    }

    public static void clearTimestamp(EventRecord value) {
        // -5 clears only bit 4, and the timestamp goes back to 0.
        value.bitField0_ &= -5;
        value.timestamp_ = 0L;
    }

   public static void setOrigin(EventRecord param, String inputOrigin) {
      // A null origin throws NullPointerException before any state changes.
      inputOrigin.getClass();
      param.bitField0_ |= 2;
      param.origin_ = inputOrigin;
   }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    public final String getName() {
        return this.name_;
    }

    public final String getOrigin() {
        return this.origin_;
    }

    public final List getParamsList() {
        // Returns the stored list itself, not a copy.
        return this.params_;
    }

   public final boolean hasDoubleValue() {
      return (this.bitField0_ & 16) != 0;
   }

    /**
     * No setter for bit 8 is defined in this class.
     */
    public final boolean hasFlag8() {
        return (this.bitField0_ & 8) != 0;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0_ & 4) != 0;
    }

    public final boolean hasName() {
        return (this.bitField0_ & 1) != 0;
    }

    public final boolean hasOrigin() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        switch (MethodOrdinals.ordinals[methodToInvoke - 1]) {
            case 1:
                return new EventRecord();
            case 2:
                return new EventRecordBuilderImpl(DEFAULT_INSTANCE);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", EventRecord.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser = PARSER;
                // The volatile field is read again under the class lock, so at most one
                // DefaultParser is published.
                if (parser == null) {
                    synchronized (EventRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final double getDoubleValue() {
        return this.doubleValue;
    }

    public final float getFloatValue() {
        return this.floatValue;
    }

   public final int getParamsCount() {
      return this.params_.size();
   }
}
