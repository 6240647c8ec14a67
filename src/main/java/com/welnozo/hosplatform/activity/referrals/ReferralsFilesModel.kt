/*
 * One attachment: a local uri, a remote url, or an attach-tile flag.
 */
package com.welnozo.hosplatform.activity.referrals

import android.net.Uri

class ReferralsFilesModel(var uri: Uri? = null, var url: String? = null, var type: Boolean)
