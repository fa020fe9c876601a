/*
 * Carries the reply of the note draw and the user-details calls: an envelope code and msg, and one
 * Data record. Gson fills it from JSON, and the Parcelable methods let a parsed reply pass between
 * screens in a Bundle. Writing and reading must keep the same field order in both the outer class
 * and Data, because a Parcel is read back in sequence with no keys.
 */
package cc.orange.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A drawn note with its writer, or one user's details. Parcelable so that it can travel in a
 * Bundle.
 */
public class NoteExtrEntity implements Parcelable {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private Data data;
    @SerializedName("msg")
    private String msg;

    /**
     * Reads code, data and msg in the order writeToParcel writes them. data uses Data's class
     * loader so that its CREATOR can be found.
     */
    protected NoteExtrEntity(Parcel in) {
        code = in.readInt();
        data = in.readParcelable(Data.class.getClassLoader());
        msg = in.readString();
    }

    /**
     * Android looks up this public static CREATOR by name when it reads the object back from a
     * Parcel.
     */
    public static final Creator<NoteExtrEntity> CREATOR = new Creator<NoteExtrEntity>() {
        @Override
        public NoteExtrEntity createFromParcel(Parcel in) {
            return new NoteExtrEntity(in);
        }

        @Override
        public NoteExtrEntity[] newArray(int size) {
            return new NoteExtrEntity[size];
        }
    };

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public int describeContents() {
        // Returns 0 because neither class holds file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        // Writes data together with its class name. A null data is written as null and comes back
        // as null.
        dest.writeParcelable(data, flags);
        dest.writeString(msg);
    }

    /**
     * id is the writer of a drawn note, userId the user of a details reply; noteId is the note.
     */
    public static class Data implements Parcelable {
        @SerializedName("id")
        private int id;
        @SerializedName("userId")
        private int userId;
        @SerializedName("name")
        private String name;
        @SerializedName("remarkName")
        private String remarkName;
        @SerializedName("spareStatus")
        private String spareStatus;
        @SerializedName("sex")
        private int sex;
        @SerializedName("headPhoto")
        private String headPhoto;
        @SerializedName("noteId")
        private String noteId;
        @SerializedName("noteContent")
        private String noteContent;

        /**
         * Each field is read back with the same type and position used in writeToParcel: two ints,
         * three strings, the int sex, then three more strings. A new field must go at the same
         * place in both methods.
         */
        protected Data(Parcel in) {
            id = in.readInt();
            userId = in.readInt();
            name = in.readString();
            remarkName = in.readString();
            spareStatus = in.readString();
            sex = in.readInt();
            headPhoto = in.readString();
            noteId = in.readString();
            noteContent = in.readString();
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getRemarkName() {
            return remarkName;
        }

        public String getSpareStatus() {
            return spareStatus;
        }

        public int getSex() {
            return sex;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        public String getNoteId() {
            return noteId;
        }

        public String getNoteContent() {
            return noteContent;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(userId);
            dest.writeString(name);
            dest.writeString(remarkName);
            dest.writeString(spareStatus);
            dest.writeInt(sex);
            dest.writeString(headPhoto);
            dest.writeString(noteId);
            dest.writeString(noteContent);
        }
    }
}
