/*
 * Rebuilds objects of many different types from an Android Parcel through one Parcelable.Creator,
 * with the type chosen by the integer kind fixed when the creator is made. Both createFromParcel
 * and newArray switch on that same kind, so one kind always pairs an object type with an array of
 * that type. Some kinds read plain Parcel values in a fixed order, and the order must match how
 * the object was written. The other kinds use SafeParcelReader. It reads a header that gives the
 * object's end position, then reads tagged fields in a loop until that end, and hands nested
 * objects to the CREATOR of their own type. Any kind with no case of its own falls to the
 * RemoteMessage branch in both methods.
 */
package app.parcel;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import com.cleanmaster.junk.bean.CacheOfflineResult;
import com.cm.plugincluster.junkengine.junk.bean.MediaFile;
import com.facebook.ads.internal.util.parcelable.WrappedParcelable;
import com.github.mikephil.charting.data.Entry;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzafm;
import com.google.android.gms.internal.firebase_auth_api.zzaft;
import com.google.android.gms.internal.firebase_auth_api.zzagq;
import com.google.android.gms.internal.firebase_auth_api.zzags;
import com.google.android.material.badge.BadgeState;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.FacebookAuthCredential;
import com.google.firebase.auth.GithubAuthCredential;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.PlayGamesAuthCredential;
import com.google.firebase.auth.TotpMultiFactorInfo;
import com.google.firebase.auth.TwitterAuthCredential;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.auth.internal.zzac;
import com.google.firebase.auth.internal.zzae;
import com.google.firebase.auth.internal.zzai;
import com.google.firebase.auth.internal.zzaj;
import com.google.firebase.auth.internal.zzbg;
import com.google.firebase.auth.internal.zzu;
import com.google.firebase.auth.internal.zzw;
import com.google.firebase.auth.internal.zzy;
import com.google.firebase.auth.zzf;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import media.MediaType;

/**
 * Holds no state except kind, so reading one parcel leaves nothing behind that could change how
 * the next parcel is read; each instance only ever builds the one type its kind selects.
 */
public final class MultiParcelCreator implements Parcelable.Creator {
    // Selects which type this creator reads and builds.
    public final int kind;

    /**
     * The kind is stored as given, with no range check. A value that matches no case, such as a
     * negative number or one above 28, is read and sized as a RemoteMessage by the default
     * branches of both switches.
     */
    public MultiParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads one object starting at the parcel's current position and leaves the position just
     * after that object, so any values written after it can be read next. Exceptions thrown by the
     * reads, such as a bad header or a failed cast, reach the caller unchanged, and no partial
     * object is returned.
     */
    @Override
    public final Object createFromParcel(Parcel in) {
        // For the plain cases, the bytes of one object end where the last read stops. For the
        // SafeParcelReader cases, the object's own header fixes the end, so those cases can skip
        // fields they do not know.
        switch (kind) {
            case 0:
                // The first string goes to MediaType.valueOf and must be a value that method
                // accepts. The reads that follow take screen, the path list, the source, the
                // count, the size and the installed flag in that fixed order, so moving any one
                // read would shift every later value into the wrong field.
                CacheOfflineResult cor = new CacheOfflineResult(MediaType.valueOf(in.readString()));
                cor.offlineFrom = "";
                cor.filePathList = new ArrayList<>();
                cor.screen = "";
                cor.screen = in.readString();
                // readArrayList resolves element types with the class loader of
                // CacheOfflineResult. A list written as null is read back as null, so filePathList
                // can be null after this line.
                cor.filePathList = in.readArrayList(CacheOfflineResult.class.getClassLoader());
                cor.offlineFrom = in.readString();
                cor.fileCount = in.readInt();
                cor.size = in.readLong();
                // Only a stored 1 gives true. A 0, 2 or -1 all give false.
                cor.apkInstalled = 1 == in.readInt();
                return cor;
            case 1:
                // readValue reads a type tag before the value. Here the MediaType is stored with
                // its tag, while kind 0 stores it as a plain string name.
                final MediaFile data = new MediaFile((MediaType) in.readValue(MediaType.class.getClassLoader()));
                data.hash = "";
                data.narrowRecommendationValue = 0L;
                data.date = 0L;
                data.id = 0L;
                data.modifyDate = 0L;
                data.fullMd5 = "";
                data.realPackageName = "";
                data.recommendationId = 0;
                new HashMap<>();
                data.key = 0L;
                data.modifyGroupType = 0L;
                data.extra = "";
                data.timeDiff = 0;
                data.mediaCantContentProviderCache = 0;
                data.title = "";
                data.appName = "";
                data.fileSize = 0L;
                data.path = "";
                data.selectable = false;
                // From here on, the values are read in one fixed sequence of strings, ints and
                // longs. Each read must line up with the matching write, because a long read where
                // an int was written would take eight bytes and throw off every field after it.
                data.path = in.readString();
                data.appName = in.readString();
                long j2 = in.readLong();
                // hasLongDate is set to true for every parcel read here, even when the stored long
                // is 0.
                data.hasLongDate = true;
                data.longDate = j2;
                data.mediaCantContentProviderCache = in.readInt();
                data.title = in.readString();
                // As in kind 0, the int flag counts as true only when it is exactly 1.
                data.selectable = 1 == in.readInt();
                data.fileSize = in.readLong();
                data.hash = in.readString();
                data.date = in.readLong();
                data.modifyDate = in.readLong();
                data.id = in.readLong();
                data.categoryId = in.readInt();
                data.narrowRecommendationValue = in.readLong();
                data.extra = in.readString();
                data.timeDiff = in.readInt();
                data.recommendationId = in.readInt();
                data.fullMd5 = in.readString();
                data.realPackageName = in.readString();
                data.key = in.readLong();
                data.modifyGroupType = in.readLong();
                return data;
            case 2:
                // The WrappedParcelable constructor reads its own bytes from in, so this branch
                // makes no reads of its own.
                return new WrappedParcelable(in);
            case 3:
                // The two floats are read v first, then n, followed by an int flag that tells
                // whether a nested Parcelable comes next.
                Entry point = new Entry();
                point.n = 0.0F;
                point.u = null;
                point.v = 0.0F;
                point.v = in.readFloat();
                point.n = in.readFloat();
                // When the flag is 1, a nested Parcelable follows. Any other value reads nothing
                // more and leaves u null, so the flag must be 1 only when the object was written
                // after it.
                if (in.readInt() == 1) {
                    point.u = in.readParcelable(Object.class.getClassLoader());
                }
                return point;
            case 5:
                // The reads below mix plain ints and strings with readSerializable slots. Each
                // slot holds a Java-serialized value or null, which lets the boxed Integer,
                // Boolean and Locale fields come back as null. A slot that holds a different type
                // throws ClassCastException at its cast.
                BadgeState.State state = new BadgeState.State(0);
                state.B = 255;
                state.D = -2;
                state.E = -2;
                state.F = -2;
                state.M = Boolean.TRUE;
                // After the plain int n come seven boxed Integers, u through A, and any of them
                // can come back null.
                state.n = in.readInt();
                state.u = (Integer) in.readSerializable();
                state.v = (Integer) in.readSerializable();
                state.w = (Integer) in.readSerializable();
                state.x = (Integer) in.readSerializable();
                state.y = (Integer) in.readSerializable();
                state.z = (Integer) in.readSerializable();
                state.A = (Integer) in.readSerializable();
                state.B = in.readInt();
                state.C = in.readString();
                state.D = in.readInt();
                state.E = in.readInt();
                state.F = in.readInt();
                state.H = in.readString();
                state.I = in.readString();
                state.J = in.readInt();
                state.L = (Integer) in.readSerializable();
                state.N = (Integer) in.readSerializable();
                state.O = (Integer) in.readSerializable();
                state.P = (Integer) in.readSerializable();
                state.Q = (Integer) in.readSerializable();
                state.R = (Integer) in.readSerializable();
                state.S = (Integer) in.readSerializable();
                // V is read before T and U, so the slot order does not follow the letter order. It
                // has to stay as shown for each value to reach its own field.
                state.V = (Integer) in.readSerializable();
                state.T = (Integer) in.readSerializable();
                state.U = (Integer) in.readSerializable();
                // M and W are boxed Booleans and G is a Locale, all read as serialized objects, so
                // a null written to any of these slots comes back null.
                state.M = (Boolean) in.readSerializable();
                state.G = (Locale) in.readSerializable();
                state.W = (Boolean) in.readSerializable();
                return state;
            case 6:
                // The count is read first and sets the size of both arrays. A negative count
                // throws NegativeArraySizeException when the arrays are created.
                int readIntKey6 = in.readInt();
                android.util.SparseBooleanArray sa = new ParcelableSparseBooleanArray(readIntKey6);
                int[] keys = new int[readIntKey6];
                boolean[] values = new boolean[readIntKey6];
                // readIntArray and readBooleanArray each read their own stored length and throw
                // when it differs from the array passed in. Both arrays must therefore have been
                // written with exactly the count read above.
                in.readIntArray(keys);
                in.readBooleanArray(values);
                // The pairs are put in index order. For example, count 2 with keys {4, 9} and
                // values {true, false} gives 4 to true and 9 to false. A repeated key keeps the
                // value of its later index.
                for (int i = 0; i < readIntKey6; ++i) {
                    sa.put(keys[i], values[i]);
                }
                return sa;
            case 7:
                int readIntKey7 = in.readInt();
                // This follows the same count, keys, values layout as kind 6 but with int values.
                // For example, count 3 with keys {1, 5, 1} and values {10, 20, 30} gives 1 to 30
                // and 5 to 20, which is two entries.
                android.util.SparseIntArray arrays = new ParcelableSparseIntArray(readIntKey7);
                int[] keys1 = new int[readIntKey7];
                int[] values1 = new int[readIntKey7];
                in.readIntArray(keys1);
                in.readIntArray(values1);
                for (int i = 0; i < readIntKey7; ++i) {
                    arrays.put(keys1[i], values1[i]);
                }
                return arrays;
            case 8:
                // validateObjectHeader reads the object header and returns the absolute position
                // where this object ends. The loop below keeps reading fields until the parcel
                // position reaches that point.
                int validateObjectHeaderAccount = SafeParcelReader.validateObjectHeader(in);
                // Each local starts as null or false. That is the value the built object gets for
                // any field id that does not appear in the stream.
                zzafm userProfile = null;
                zzy userDetails = null;
                String objectId = null;
                String email = null;
                ArrayList<zzy> userDetailsList = null;
                ArrayList<String> discoverabilityList = null;
                String anonymousIdentifier = null;
                Boolean deleted = null;
                zzae timeRange = null;
                boolean enrolledInMfa = false;
                zzf oauthCredentialData = null;
                zzbg multiFactorInfoList = null;
                ArrayList<zzaft> options = null;

                while (in.dataPosition() < validateObjectHeaderAccount) {
                    // Each pass reads one field header, and getFieldId takes the id from it. The
                    // matching branch then reads exactly that field's payload, so fields can
                    // arrive in any order, and a repeated id overwrites the value read before it.
                    int header = SafeParcelReader.readHeader(in);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            // A nested object is read through the CREATOR of its own type. That
                            // read handles its own header and end position, inside the bounds of
                            // the outer object.
                            userProfile = SafeParcelReader.createParcelable(in, header, zzafm.CREATOR);
                            break;
                        case 2:
                            userDetails = SafeParcelReader.createParcelable(in, header, zzy.CREATOR);
                            break;
                        case 3:
                            objectId = SafeParcelReader.createString(in, header);
                            break;
                        case 4:
                            email = SafeParcelReader.createString(in, header);
                            break;
                        case 5:
                            userDetailsList = SafeParcelReader.createTypedList(in, header, zzy.CREATOR);
                            break;
                        case 6:
                            discoverabilityList = SafeParcelReader.createStringList(in, header);
                            break;
                        case 7:
                            anonymousIdentifier = SafeParcelReader.createString(in, header);
                            break;
                        case 8:
                            deleted = SafeParcelReader.readBooleanObject(in, header);
                            break;
                        case 9:
                            timeRange = SafeParcelReader.createParcelable(in, header, zzae.CREATOR);
                            break;
                        case 10:
                            enrolledInMfa = SafeParcelReader.readBoolean(in, header);
                            break;
                        case 11:
                            oauthCredentialData = SafeParcelReader.createParcelable(in, header, zzf.CREATOR);
                            break;
                        case 12:
                            multiFactorInfoList = SafeParcelReader.createParcelable(in, header, zzbg.CREATOR);
                            break;
                        case 13:
                            options = SafeParcelReader.createTypedList(in, header, zzaft.CREATOR);
                            break;
                        default:
                            // An unknown id is skipped by the size given in its header, so a
                            // parcel that carries extra fields can still be read.
                            SafeParcelReader.skipUnknownField(in, header);
                    }
                }

                // ensureAtEnd throws when the position is not exactly at the end found above. For
                // example, this happens when a field payload ran past the object's declared size.
                SafeParcelReader.ensureAtEnd(in, validateObjectHeaderAccount);
                // The object is created empty and then filled. Field ids 1 to 13 go to n, u, v, w,
                // x, y, z, A, B, C, D, E and F in that order, and any field missing from the
                // stream keeps its default.
                zzac accountData = new zzac();
                accountData.n = userProfile;
                accountData.u = userDetails;
                accountData.v = objectId;
                accountData.w = email;
                accountData.x = userDetailsList;
                accountData.y = discoverabilityList;
                accountData.z = anonymousIdentifier;
                accountData.A = deleted;
                accountData.B = timeRange;
                accountData.C = enrolledInMfa;
                accountData.D = oauthCredentialData;
                accountData.E = multiFactorInfoList;
                accountData.F = options;
                return accountData;
            case 9:
                // This object has two long fields, ids 1 and 2, and each is 0 when absent. A
                // stream with only field 1 gives a zzae whose second value is 0.
                int validateObjectHeaderTimeRange = SafeParcelReader.validateObjectHeader(in);
                long timestamp = 0L;
                long duration = 0L;

                while (in.dataPosition() < validateObjectHeaderTimeRange) {
                    int timeHeader = SafeParcelReader.readHeader(in);
                    int fieldId = SafeParcelReader.getFieldId(timeHeader);
                    switch (fieldId) {
                        case 1:
                            timestamp = SafeParcelReader.readLong(in, timeHeader);
                            break;
                        case 2:
                            duration = SafeParcelReader.readLong(in, timeHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(in, timeHeader);
                    }
                }

                SafeParcelReader.ensureAtEnd(in, validateObjectHeaderTimeRange);
                // The constructor gets field 1 first and field 2 second.
                return new zzae(timestamp, duration);
            case 10:
                // This object has six fields. Two are typed lists and three are nested objects,
                // each read through its own type's CREATOR.
                int validateHeader10 = SafeParcelReader.validateObjectHeader(in);
                ArrayList<PhoneMultiFactorInfo> items10 = null;
                zzaj providerData10 = null;
                String value10 = null;
                zzf oauth10 = null;
                zzac account10 = null;
                ArrayList<TotpMultiFactorInfo> totp10 = null;

                while (in.dataPosition() < validateHeader10) {
                    int key = SafeParcelReader.readHeader(in);
                    switch (SafeParcelReader.getFieldId(key)) {
                        case 1:
                            items10 = SafeParcelReader.createTypedList(in, key, PhoneMultiFactorInfo.CREATOR);
                            break;
                        case 2:
                            providerData10 = SafeParcelReader.createParcelable(in, key, zzaj.CREATOR);
                            break;
                        case 3:
                            value10 = SafeParcelReader.createString(in, key);
                            break;
                        case 4:
                            oauth10 = SafeParcelReader.createParcelable(in, key, zzf.CREATOR);
                            break;
                        case 5:
                            account10 = SafeParcelReader.createParcelable(in, key, zzac.CREATOR);
                            break;
                        case 6:
                            totp10 = SafeParcelReader.createTypedList(in, key, TotpMultiFactorInfo.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(in, key);
                    }
                }

                SafeParcelReader.ensureAtEnd(in, validateHeader10);
                // The arguments follow id order 1 to 6. For example, a stream with only field 3
                // gives a zzai whose other five arguments are null.
                return new zzai(items10, providerData10, value10, oauth10, account10, totp10);
            case 11:
                // This object has five fields with the same reading pattern, but the result is
                // built by assigning fields instead of by a constructor.
                int validateHeader11 = SafeParcelReader.validateObjectHeader(in);
                String id = null;
                String providerId = null;
                ArrayList<PhoneMultiFactorInfo> phoneInfo = null;
                ArrayList<TotpMultiFactorInfo> totpInfo = null;
                zzac providerAccount = null;

                while (in.dataPosition() < validateHeader11) {
                    int key = SafeParcelReader.readHeader(in);
                    switch (SafeParcelReader.getFieldId(key)) {
                        case 1:
                            id = SafeParcelReader.createString(in, key);
                            break;
                        case 2:
                            providerId = SafeParcelReader.createString(in, key);
                            break;
                        case 3:
                            phoneInfo = SafeParcelReader.createTypedList(in, key, PhoneMultiFactorInfo.CREATOR);
                            break;
                        case 4:
                            totpInfo = SafeParcelReader.createTypedList(in, key, TotpMultiFactorInfo.CREATOR);
                            break;
                        case 5:
                            providerAccount = SafeParcelReader.createParcelable(in, key, zzac.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(in, key);
                    }
                }

                SafeParcelReader.ensureAtEnd(in, validateHeader11);
                // Field ids 1 to 5 go to n, u, v, w and x in that order, and any that are missing
                // stay null.
                zzaj provider = new zzaj();
                provider.n = id;
                provider.u = providerId;
                provider.v = phoneInfo;
                provider.w = totpInfo;
                provider.x = providerAccount;
                return provider;
            case 12:
                // The locals are declared in reverse order. Field 1 fills the phone list and field
                // 2 the TOTP list.
                int validateHeader12 = SafeParcelReader.validateObjectHeader(in);
                ArrayList<TotpMultiFactorInfo> totpList = null;
                ArrayList<PhoneMultiFactorInfo> phoneList = null;

                while (in.dataPosition() < validateHeader12) {
                    int key = SafeParcelReader.readHeader(in);
                    switch (SafeParcelReader.getFieldId(key)) {
                        case 1:
                            phoneList = SafeParcelReader.createTypedList(in, key, PhoneMultiFactorInfo.CREATOR);
                            break;
                        case 2:
                            totpList = SafeParcelReader.createTypedList(in, key, TotpMultiFactorInfo.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(in, key);
                    }
                }

                SafeParcelReader.ensureAtEnd(in, validateHeader12);
                // The phone list from field 1 goes first. A list missing from the stream is passed
                // as null, not as an empty list.
                return new zzbg(phoneList, totpList);
            case 13:
                // This object has two strings and one boolean, with ids 1, 2 and 3.
                int validateHeader13 = SafeParcelReader.validateObjectHeader(in);
                String mfaProviderId = null;
                String mfaEnrollmentId = null;
                boolean mfaEnrolled = false;

                while (in.dataPosition() < validateHeader13) {
                    int key = SafeParcelReader.readHeader(in);
                    switch (SafeParcelReader.getFieldId(key)) {
                        case 1:
                            mfaProviderId = SafeParcelReader.createString(in, key);
                            break;
                        case 2:
                            mfaEnrollmentId = SafeParcelReader.createString(in, key);
                            break;
                        case 3:
                            mfaEnrolled = SafeParcelReader.readBoolean(in, key);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(in, key);
                    }
                }

                SafeParcelReader.ensureAtEnd(in, validateHeader13);
                // The arguments follow id order. A stream with no field 3 passes false.
                return new zzu(mfaProviderId, mfaEnrollmentId, mfaEnrolled);
            case 14:
                // The locals are declared in a different order from the ids. Field 1 is the zzac,
                // field 2 the zzu and field 3 the zzf.
                int validateHeader14 = SafeParcelReader.validateObjectHeader(in);
                zzf mfaOauth = null;
                zzac mfaAccount = null;
                zzu mfaToken = null;

                while (in.dataPosition() < validateHeader14) {
                    int key = SafeParcelReader.readHeader(in);
                    switch (SafeParcelReader.getFieldId(key)) {
                        case 1:
                            mfaAccount = SafeParcelReader.createParcelable(in, key, zzac.CREATOR);
                            break;
                        case 2:
                            mfaToken = SafeParcelReader.createParcelable(in, key, zzu.CREATOR);
                            break;
                        case 3:
                            mfaOauth = SafeParcelReader.createParcelable(in, key, zzf.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(in, key);
                    }
                }

                SafeParcelReader.ensureAtEnd(in, validateHeader14);
                // n gets field 1, u gets field 2 and v gets field 3, so the assignment follows id
                // order even though the declarations do not.
                zzw userSession = new zzw();
                userSession.n = mfaAccount;
                userSession.u = mfaToken;
                userSession.v = mfaOauth;
                return userSession;
            case 15:
                // This object has eight fields, ids 1 to 8: seven strings and one boolean under id
                // 7.
                int validateHeader15 = SafeParcelReader.validateObjectHeader(in);
                String email15 = null;
                String displayName = null;
                String photoUrl = null;
                String providerId15 = null;
                String refreshToken = null;
                String accessToken = null;
                String customAttributes = null;
                boolean metadataOnly = false;

                while (in.dataPosition() < validateHeader15) {
                    int key = SafeParcelReader.readHeader(in);
                    switch (SafeParcelReader.getFieldId(key)) {
                        case 1:
                            email15 = SafeParcelReader.createString(in, key);
                            break;
                        case 2:
                            displayName = SafeParcelReader.createString(in, key);
                            break;
                        case 3:
                            // Field 3 fills refreshToken and field 4 fills photoUrl. The way these
                            // map to constructor arguments is shown at the return below.
                            refreshToken = SafeParcelReader.createString(in, key);
                            break;
                        case 4:
                            photoUrl = SafeParcelReader.createString(in, key);
                            break;
                        case 5:
                            providerId15 = SafeParcelReader.createString(in, key);
                            break;
                        case 6:
                            accessToken = SafeParcelReader.createString(in, key);
                            break;
                        case 7:
                            metadataOnly = SafeParcelReader.readBoolean(in, key);
                            break;
                        case 8:
                            customAttributes = SafeParcelReader.createString(in, key);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(in, key);
                    }
                }

                SafeParcelReader.ensureAtEnd(in, validateHeader15);
                // The constructor gets the fields in id order 1, 2, 5, 4, 3, 6, 7, 8. For
                // instance, the string stored under id 5 becomes the third argument and the one
                // under id 3 the fifth.
                return new zzy(email15, displayName, providerId15, photoUrl, refreshToken, accessToken, metadataOnly, customAttributes);
            case 16:
                // This object has a single string field, id 1. Every other id is skipped.
                int validateHeader16 = SafeParcelReader.validateObjectHeader(in);
                String token16 = null;

                while (in.dataPosition() < validateHeader16) {
                    int key = SafeParcelReader.readHeader(in);
                    int fieldId = SafeParcelReader.getFieldId(key);
                    if (fieldId != 1) {
                        SafeParcelReader.skipUnknownField(in, key);
                    } else {
                        token16 = SafeParcelReader.createString(in, key);
                    }
                }

                SafeParcelReader.ensureAtEnd(in, validateHeader16);
                // If field 1 is missing, the constructor receives null.
                return new GithubAuthCredential(token16);
            case 17:
                // This object has two string fields, ids 1 and 2, and either one can be missing
                // and passed as null.
                int validateHeader17 = SafeParcelReader.validateObjectHeader(in);
                String idToken17 = null;
                String accessToken17 = null;

                while (in.dataPosition() < validateHeader17) {
                    int key = SafeParcelReader.readHeader(in);
                    switch (SafeParcelReader.getFieldId(key)) {
                        case 1:
                            idToken17 = SafeParcelReader.createString(in, key);
                            break;
                        case 2:
                            accessToken17 = SafeParcelReader.createString(in, key);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(in, key);
                    }
                }

                SafeParcelReader.ensureAtEnd(in, validateHeader17);
                return new GoogleAuthCredential(idToken17, accessToken17);
            case 18:
                // This object reads ids 1, 2, 4, 5 and 6. Id 3 has no branch, so it goes to the
                // default and its payload is skipped.
                int validateHeader18 = SafeParcelReader.validateObjectHeader(in);
                String verificationId = null;
                String smsCode = null;
                String phoneNumber = null;
                String sessionInfo = null;
                boolean isTestSession = false;

                while (in.dataPosition() < validateHeader18) {
                    int key = SafeParcelReader.readHeader(in);
                    switch (SafeParcelReader.getFieldId(key)) {
                        case 1:
                            verificationId = SafeParcelReader.createString(in, key);
                            break;
                        case 2:
                            smsCode = SafeParcelReader.createString(in, key);
                            break;
                        case 4:
                            phoneNumber = SafeParcelReader.createString(in, key);
                            break;
                        case 5:
                            isTestSession = SafeParcelReader.readBoolean(in, key);
                            break;
                        case 6:
                            sessionInfo = SafeParcelReader.createString(in, key);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(in, key);
                    }
                }

                SafeParcelReader.ensureAtEnd(in, validateHeader18);
                // The arguments come in id order 1, 2, 4, 6, 5. The boolean from field 5 comes
                // last, after the string from field 6.
                return new PhoneAuthCredential(verificationId, smsCode, phoneNumber, sessionInfo, isTestSession);
            case 19:
                // This object has three strings and one long, ids 1 to 4. The long is 0 when field
                // 3 is missing.
                int validateHeader19 = SafeParcelReader.validateObjectHeader(in);
                String phoneSessionInfo = null;
                String phoneNumber19 = null;
                long timestamp19 = 0L;
                String factorId = null;

                while (in.dataPosition() < validateHeader19) {
                    int key = SafeParcelReader.readHeader(in);
                    switch (SafeParcelReader.getFieldId(key)) {
                        case 1:
                            phoneSessionInfo = SafeParcelReader.createString(in, key);
                            break;
                        case 2:
                            phoneNumber19 = SafeParcelReader.createString(in, key);
                            break;
                        case 3:
                            timestamp19 = SafeParcelReader.readLong(in, key);
                            break;
                        case 4:
                            factorId = SafeParcelReader.createString(in, key);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(in, key);
                    }
                }

                SafeParcelReader.ensureAtEnd(in, validateHeader19);
                // The arguments follow id order 1, 2, 3, 4.
                return new PhoneMultiFactorInfo(phoneSessionInfo, phoneNumber19, timestamp19, factorId);
            case 20:
                // This object has a single string field, id 1, read the same way as kind 16.
                int validateHeader20 = SafeParcelReader.validateObjectHeader(in);
                String tokenA20 = null;

                while (in.dataPosition() < validateHeader20) {
                    int key = SafeParcelReader.readHeader(in);
                    int fieldId = SafeParcelReader.getFieldId(key);
                    if (fieldId != 1) {
                        SafeParcelReader.skipUnknownField(in, key);
                    } else {
                        tokenA20 = SafeParcelReader.createString(in, key);
                    }
                }

                SafeParcelReader.ensureAtEnd(in, validateHeader20);
                return new PlayGamesAuthCredential(tokenA20);
            case 21:
                // This object has two strings, a long and a nested zzagq, ids 1 to 4.
                int validateHeader21 = SafeParcelReader.validateObjectHeader(in);
                long totpTimestamp = 0L;
                String sessionInfo21 = null;
                String factorId21 = null;
                zzagq totpSecret21 = null;

                while (in.dataPosition() < validateHeader21) {
                    int key = SafeParcelReader.readHeader(in);
                    switch (SafeParcelReader.getFieldId(key)) {
                        case 1:
                            sessionInfo21 = SafeParcelReader.createString(in, key);
                            break;
                        case 2:
                            factorId21 = SafeParcelReader.createString(in, key);
                            break;
                        case 3:
                            totpTimestamp = SafeParcelReader.readLong(in, key);
                            break;
                        case 4:
                            totpSecret21 = SafeParcelReader.createParcelable(in, key, zzagq.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(in, key);
                    }
                }

                SafeParcelReader.ensureAtEnd(in, validateHeader21);
                // The arguments follow id order. Field 4 is read through the CREATOR of zzagq and
                // is null when absent.
                return new TotpMultiFactorInfo(sessionInfo21, factorId21, totpTimestamp, totpSecret21);
            case 22:
                // This object has two string fields, ids 1 and 2.
                int validateHeader22 = SafeParcelReader.validateObjectHeader(in);
                String tokenA22 = null;
                String providerId22 = null;

                while (in.dataPosition() < validateHeader22) {
                    int key = SafeParcelReader.readHeader(in);
                    switch (SafeParcelReader.getFieldId(key)) {
                        case 1:
                            tokenA22 = SafeParcelReader.createString(in, key);
                            break;
                        case 2:
                            providerId22 = SafeParcelReader.createString(in, key);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(in, key);
                    }
                }

                SafeParcelReader.ensureAtEnd(in, validateHeader22);
                // The arguments follow id order 1, 2.
                return new TwitterAuthCredential(tokenA22, providerId22);
            case 23:
                // This object reads ids 2 to 5. Id 1 has no branch and is skipped like any unknown
                // field.
                int validateHeader23 = SafeParcelReader.validateObjectHeader(in);
                boolean clearPhotoUrl = false;
                String displayName23 = null;
                String photoUrl23 = null;
                boolean updatePhotoUrl = false;

                while (in.dataPosition() < validateHeader23) {
                    int key = SafeParcelReader.readHeader(in);
                    switch (SafeParcelReader.getFieldId(key)) {
                        case 2:
                            displayName23 = SafeParcelReader.createString(in, key);
                            break;
                        case 3:
                            photoUrl23 = SafeParcelReader.createString(in, key);
                            break;
                        case 4:
                            clearPhotoUrl = SafeParcelReader.readBoolean(in, key);
                            break;
                        case 5:
                            updatePhotoUrl = SafeParcelReader.readBoolean(in, key);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(in, key);
                    }
                }

                SafeParcelReader.ensureAtEnd(in, validateHeader23);
                // The object is built by assignment. n and u get fields 2 and 3, and v and w get
                // the booleans from fields 4 and 5.
                UserProfileChangeRequest request = new UserProfileChangeRequest();
                request.n = displayName23;
                request.u = photoUrl23;
                request.v = clearPhotoUrl;
                request.w = updatePhotoUrl;
                // x comes from the photo string. Null or empty gives null, and anything else goes
                // through Uri.parse. For example, a missing field 3 leaves both u and x null.
                request.x = TextUtils.isEmpty(photoUrl23) ? null : Uri.parse(photoUrl23);
                return request;
            case 24:
                // This object has ten fields, ids 1 to 10, and all of them go to the constructor
                // in id order at the return below.
                int validateHeader24 = SafeParcelReader.validateObjectHeader(in);
                String url24 = null;
                boolean handleCodeInApp = false;
                String appIdentifier = null;
                String dynamicLink = null;
                String androidPackageName = null;
                boolean installIfNotAvailable = false;
                String androidMinimumVersion = null;
                String iosBundleId = null;
                // requestType is the only int field here, and it stays 0 when field 9 is absent.
                int requestType = 0;
                String locale = null;

                while (in.dataPosition() < validateHeader24) {
                    int key = SafeParcelReader.readHeader(in);
                    switch (SafeParcelReader.getFieldId(key)) {
                        case 1:
                            url24 = SafeParcelReader.createString(in, key);
                            break;
                        case 2:
                            appIdentifier = SafeParcelReader.createString(in, key);
                            break;
                        case 3:
                            androidPackageName = SafeParcelReader.createString(in, key);
                            break;
                        case 4:
                            androidMinimumVersion = SafeParcelReader.createString(in, key);
                            break;
                        case 5:
                            handleCodeInApp = SafeParcelReader.readBoolean(in, key);
                            break;
                        case 6:
                            iosBundleId = SafeParcelReader.createString(in, key);
                            break;
                        case 7:
                            installIfNotAvailable = SafeParcelReader.readBoolean(in, key);
                            break;
                        case 8:
                            locale = SafeParcelReader.createString(in, key);
                            break;
                        case 9:
                            requestType = SafeParcelReader.readInt(in, key);
                            break;
                        case 10:
                            dynamicLink = SafeParcelReader.createString(in, key);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(in, key);
                    }
                }

                SafeParcelReader.ensureAtEnd(in, validateHeader24);
                return new ActionCodeSettings(url24, appIdentifier, androidPackageName, androidMinimumVersion, handleCodeInApp, iosBundleId, installIfNotAvailable, locale, requestType, dynamicLink);
            case 25:
                // Every field is still read past header by header, so the position reaches the end
                // the header declared and ensureAtEnd passes. Any values after this object in the
                // parcel are then read from the right place.
                int validateHeader25 = SafeParcelReader.validateObjectHeader(in);
                // The token carries no fields; every field is skipped.
                while (in.dataPosition() < validateHeader25) {
                    int key = SafeParcelReader.readHeader(in);
                    SafeParcelReader.getFieldId(key);
                    SafeParcelReader.skipUnknownField(in, key);
                }
                SafeParcelReader.ensureAtEnd(in, validateHeader25);
                // Each call returns a new token built without any data from the stream.
                return new PhoneAuthProvider.ForceResendingToken();
            case 26:
                // This object has six strings and one nested zzags, ids 1 to 7.
                int validateHeader26 = SafeParcelReader.validateObjectHeader(in);
                String authCode26 = null;
                String accessToken26 = null;
                String providerId26 = null;
                zzags profile26 = null;
                String nonce26 = null;
                String signature26 = null;
                String tokenSecret26 = null;

                while (in.dataPosition() < validateHeader26) {
                    int key = SafeParcelReader.readHeader(in);
                    switch (SafeParcelReader.getFieldId(key)) {
                        case 1:
                            authCode26 = SafeParcelReader.createString(in, key);
                            break;
                        case 2:
                            accessToken26 = SafeParcelReader.createString(in, key);
                            break;
                        case 3:
                            providerId26 = SafeParcelReader.createString(in, key);
                            break;
                        case 4:
                            profile26 = SafeParcelReader.createParcelable(in, key, zzags.CREATOR);
                            break;
                        case 5:
                            nonce26 = SafeParcelReader.createString(in, key);
                            break;
                        case 6:
                            signature26 = SafeParcelReader.createString(in, key);
                            break;
                        case 7:
                            tokenSecret26 = SafeParcelReader.createString(in, key);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(in, key);
                    }
                }

                SafeParcelReader.ensureAtEnd(in, validateHeader26);
                // The arguments follow id order 1 to 7, with the nested zzags from field 4 fourth.
                return new zzf(authCode26, accessToken26, providerId26, profile26, nonce26, signature26, tokenSecret26);
            case 27:
                // This object has four strings under ids 1 to 4 and a boolean under id 5.
                int validateHeader27 = SafeParcelReader.validateObjectHeader(in);
                String eaCode27 = null;
                String eaSession27 = null;
                String eaToken27 = null;
                String eaValue27 = null;
                boolean eaFlag = false;

                while (in.dataPosition() < validateHeader27) {
                    int key = SafeParcelReader.readHeader(in);
                    switch (SafeParcelReader.getFieldId(key)) {
                        case 1:
                            eaCode27 = SafeParcelReader.createString(in, key);
                            break;
                        case 2:
                            eaSession27 = SafeParcelReader.createString(in, key);
                            break;
                        case 3:
                            eaToken27 = SafeParcelReader.createString(in, key);
                            break;
                        case 4:
                            eaValue27 = SafeParcelReader.createString(in, key);
                            break;
                        case 5:
                            eaFlag = SafeParcelReader.readBoolean(in, key);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(in, key);
                    }
                }

                SafeParcelReader.ensureAtEnd(in, validateHeader27);
                // The arguments follow id order, with the boolean last.
                return new EmailAuthCredential(eaCode27, eaSession27, eaToken27, eaValue27, eaFlag);
            case 28:
                // This object has a single string field, id 1, and every other id is skipped.
                int validateHeader28 = SafeParcelReader.validateObjectHeader(in);
                String fbToken28 = null;

                while (in.dataPosition() < validateHeader28) {
                    int key = SafeParcelReader.readHeader(in);
                    int fieldId = SafeParcelReader.getFieldId(key);
                    if (fieldId != 1) {
                        SafeParcelReader.skipUnknownField(in, key);
                    } else {
                        fbToken28 = SafeParcelReader.createString(in, key);
                    }
                }

                SafeParcelReader.ensureAtEnd(in, validateHeader28);
                return new FacebookAuthCredential(fbToken28);
            default:
                // This branch is reached for every kind with no case above. It reads only field 2,
                // as a Bundle, and skips every other id.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(in);
                Bundle bundle = null;

                while (in.dataPosition() < validateObjectHeader) {
                    int messageHeader = SafeParcelReader.readHeader(in);
                    switch (SafeParcelReader.getFieldId(messageHeader)) {
                        case 2:
                            bundle = SafeParcelReader.createBundle(in, messageHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(in, messageHeader);
                    }
                }

                SafeParcelReader.ensureAtEnd(in, validateObjectHeader);
                // If field 2 is missing, RemoteMessage is given a null bundle.
                return new RemoteMessage(bundle);
        }
    }

    /**
     * Creates an array typed to match the objects createFromParcel builds for the same kind, with
     * every slot null. A negative length throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int length) {
        // This mapping has to stay in step with createFromParcel. If a kind is changed in one
        // switch and not the other, storing a built object in the returned array throws
        // ArrayStoreException.
        switch (kind) {
            case 0:
                return new CacheOfflineResult[length];
            case 1:
                return new MediaFile[length];
            case 2:
                return new WrappedParcelable[length];
            case 3:
                return new Entry[length];
            case 5:
                return new BadgeState.State[length];
            case 6:
                // For kinds 6 and 7 the arrays use the ParcelableSparse classes, which are the
                // concrete types createFromParcel creates, not their android.util base classes.
                return new ParcelableSparseBooleanArray[length];
            case 7:
                return new ParcelableSparseIntArray[length];
            case 8:
                return new zzac[length];
            case 9:
                return new zzae[length];
            case 10:
                return new zzai[length];
            case 11:
                return new zzaj[length];
            case 12:
                return new zzbg[length];
            case 13:
                return new zzu[length];
            case 14:
                return new zzw[length];
            case 15:
                return new zzy[length];
            case 16:
                return new GithubAuthCredential[length];
            case 17:
                return new GoogleAuthCredential[length];
            case 18:
                return new PhoneAuthCredential[length];
            case 19:
                return new PhoneMultiFactorInfo[length];
            case 20:
                return new PlayGamesAuthCredential[length];
            case 21:
                return new TotpMultiFactorInfo[length];
            case 22:
                return new TwitterAuthCredential[length];
            case 23:
                return new UserProfileChangeRequest[length];
            case 24:
                return new ActionCodeSettings[length];
            case 25:
                return new PhoneAuthProvider.ForceResendingToken[length];
            case 26:
                return new zzf[length];
            case 27:
                return new EmailAuthCredential[length];
            case 28:
                return new FacebookAuthCredential[length];
            default:
                // As in createFromParcel, every kind without its own case gets a RemoteMessage
                // array.
                return new RemoteMessage[length];

        }
    }
}
