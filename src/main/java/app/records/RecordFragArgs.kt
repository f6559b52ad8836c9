/*
 * Holds the navigation arguments for a records screen and rebuilds them from a Bundle. fromBundle
 * reads each key only when it is present. Absent ids and amounts therefore come back as -1, and
 * absent strings, arrays and the instalment come back as null. Parcelable arrays are cast element
 * by element into typed arrays. The instalment is read through the bundle's untyped get after a
 * Parcelable/Serializable check on its class.
 */
package app.records

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose
import com.velvalix.financialcontributions.databases.sqliteDatabase.Instalment
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member
import java.io.Serializable

/**
 * The Int fields use -1 and the nullable fields use null to mean not supplied. memberIdF,
 * purposeIdF and contributionIdF are separate String fields that sit beside the Int ids.
 */
data class RecordFragArgs(
    val memberIdF: String? = null,
    val memberId: Int = -1,
    val purposeNotYetContributed: Array<ContributionPurpose>? = null,
    val purposeId: Int = -1,
    val purposeIdF: String? = null,
    val membersNotYetContributed: Array<Member>? = null,
    val contributionId: Int = -1,
    val contributionIdF: String? = null,
    val givenAmount: Int = -1,
    val expectedAmount: Int = -1,
    val contributionAmount: Int = -1,
    val instalment: Instalment? = null,
    val purposeName: String? = null,
    val memberName: String? = null
) : NavArgs {


    companion object {

        @JvmStatic
        public fun fromBundle(bundle: Bundle): RecordFragArgs {
            // The class loader is set before any read so the bundle can unparcel the app's
            // ContributionPurpose, Member and Instalment classes. Without it, those reads can fail
            // to find the classes.
            bundle.classLoader = RecordFragArgs::class.java.classLoader
            var memberIdF: String? = null
            if (bundle.containsKey("memberIdF")) {
                memberIdF = bundle.getString("memberIdF")
            }

            // containsKey is checked first because getInt returns 0, not -1, for a missing key.
            // For example, a bundle without memberId yields -1 here.
            val memberId: Int = if (bundle.containsKey("memberId")) {
                bundle.getInt("memberId")
            } else {
                -1
            }

            var purposeNotYetContributed: Array<ContributionPurpose>? = null
            if (bundle.containsKey("purposeNotYetContributed")) {
                // getParcelableArray returns Array<Parcelable>, which cannot be cast straight to
                // Array<ContributionPurpose>, so each element is cast and a new typed array is
                // built. A stored null array stays null, and an element of another type throws
                // ClassCastException.
                purposeNotYetContributed = bundle.getParcelableArray("purposeNotYetContributed")
                    ?.map { it as ContributionPurpose }
                    ?.toTypedArray()
            }
            val purposeId: Int = if (bundle.containsKey("purposeId")) {
                bundle.getInt("purposeId")
            } else {
                -1
            }
            var purposeIdF: String? = null
            if (bundle.containsKey("purposeIdF")) {
                purposeIdF = bundle.getString("purposeIdF")
            }
            var membersNotYetContributed: Array<Member>? = null
            if (bundle.containsKey("membersNotYetContributed")) {
                // This uses the same element-wise cast as the purpose array, producing
                // Array<Member>.
                membersNotYetContributed = bundle.getParcelableArray("membersNotYetContributed")
                    ?.map { it as Member }
                    ?.toTypedArray()
            }
            val contributionId: Int = if (bundle.containsKey("contributionId")) {
                bundle.getInt("contributionId")
            } else {
                -1
            }

            var contributionIdF: String? = null
            if (bundle.containsKey("contributionIdF")) {
                contributionIdF = bundle.getString("contributionIdF")
            }
            val givenAmount: Int = if (bundle.containsKey("givenAmount")) {
                bundle.getInt("givenAmount")
            } else {
                -1
            }
            val expectedAmount: Int = if (bundle.containsKey("expectedAmount")) {
                bundle.getInt("expectedAmount")
            } else {
                -1
            }
            val contributionAmount: Int = if (bundle.containsKey("contributionAmount")) {
                bundle.getInt("contributionAmount")
            } else {
                -1
            }

            val instalment: Instalment?
            if (bundle.containsKey("instalment")) {
                // Both branches read the value the same way. The checks only throw when Instalment
                // is neither Parcelable nor Serializable, and because they test the class itself,
                // the outcome is fixed for a given build.
                if (!Parcelable::class.java.isAssignableFrom(Instalment::class.java)) {
                    if (Serializable::class.java.isAssignableFrom(Instalment::class.java)) {
                        // The untyped get returns whatever was stored. A null stored under the key
                        // gives a null instalment, while a value of another type throws
                        // ClassCastException.
                        instalment = bundle["instalment"] as Instalment?
                    } else {
                        throw UnsupportedOperationException(Instalment::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    instalment = bundle["instalment"] as Instalment?
                }
            } else {
                instalment = null
            }
            var purposeName: String? = null
            if (bundle.containsKey("purposeName")) {
                purposeName = bundle.getString("purposeName")
            }

            var memberName: String? = null
            if (bundle.containsKey("memberName")) {
                memberName = bundle.getString("memberName")
            }

            // Arguments are passed by position, so their order must match the constructor's
            // parameters. Swapping two Int values would still compile but would mix up fields such
            // as givenAmount and expectedAmount.
            return RecordFragArgs(
                memberIdF,
                memberId,
                purposeNotYetContributed,
                purposeId,
                purposeIdF,
                membersNotYetContributed,
                contributionId,
                contributionIdF,
                givenAmount,
                expectedAmount,
                contributionAmount,
                instalment,
                purposeName,
                memberName
            )
        }
    }
}
