/*
 * Turns Firebase Auth's zzafq records into MultiFactorInfo. q walks a list and keeps each non-null
 * result of p, and p picks the phone or TOTP kind for one record. Neither keeps state, so they may
 * be called in any order.
 */
package com.bumptech.glide

import android.text.TextUtils
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzafq
import com.google.firebase.auth.MultiFactorInfo
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.google.firebase.auth.TotpMultiFactorInfo

/**
 * Firebase Auth's multi-factor conversions, which R8 had merged into f's companion; nothing in the
 * app calls them. Kept apart from f because they need Firebase Auth internals that no package holds.
 */
object MultiFactorConversions {
        @JvmStatic
        fun p(mfaInfo: zzafq?): MultiFactorInfo? {
            if (mfaInfo == null) {
                return null
            }
            // A non-empty zze() is checked first, so a record that also has a non-null zzb() still
            // becomes a PhoneMultiFactorInfo rather than a TotpMultiFactorInfo.
            if (!TextUtils.isEmpty(mfaInfo.zze())) {
                return PhoneMultiFactorInfo(
                    mfaInfo.zzd(),
                    mfaInfo.zzc(),
                    mfaInfo.zza(),
                    Preconditions.checkNotEmpty(mfaInfo.zze())
                )
            } else if (mfaInfo.zzb() != null) {
                return TotpMultiFactorInfo(
                    mfaInfo.zzd(),
                    mfaInfo.zzc(),
                    mfaInfo.zza(),
                    Preconditions.checkNotNull(
                        mfaInfo.zzb(),
                        "totpInfo cannot be null."
                    )
                )
            }
            // A record with an empty zze() and a null zzb() yields null, which q drops from its
            // list.
            return null
        }

        @JvmStatic
        fun q(mfaInfos: List<zzafq>?): ArrayList<MultiFactorInfo?> {
            // Null and empty input both give a new empty list, never null.
            if (mfaInfos == null || mfaInfos.isEmpty()) {
                return ArrayList<MultiFactorInfo?>()
            }
            val mfaList = ArrayList<MultiFactorInfo?>()
            for (mfaInfo in mfaInfos) {
                val multiFactorInfo = p(mfaInfo)
                if (multiFactorInfo != null) {
                    mfaList.add(multiFactorInfo)
                }
            }
            return mfaList
        }
}
