/*
 * OnboardDB keeps onboard entries in a single Room database that all instances share.
 * addOnboardData replaces the whole table from a content list on a background coroutine and then
 * passes the new ids and stored rows to OnboardLogDB.refineLog. The read methods block the calling
 * thread with runBlocking while the query runs on Dispatchers.IO. getOnboardShowing does the main
 * selection: it matches entries by type, stored hospital code and login state, keeps those dated
 * for today, and drops ones already logged for the user unless they repeat and are due.
 * getOnboardAlertForShows and getOnboardForShows build on that list, and the latter converts each
 * entry through mapOnboardToEntry.
 */
package com.welnozo.hosplatform.database.onboard.list

import android.content.Context
import androidx.room.Room
import com.welnozo.hosplatform.activity.onboard.OnboardEntry
import com.welnozo.hosplatform.database.onboard.log.OnboardLogDB
import com.welnozo.hosplatform.model.ContentListItem
import com.welnozo.hosplatform.util.DateUtils
import com.welnozo.hosplatform.util.StoreData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * The context reaches StoreData and OnboardLogDB, and its applicationContext builds the database;
 * the class holds no other state of its own.
 */
class OnboardDB(val context: Context) {

    /**
     * Blocks the caller until the DAO lookup on the IO dispatcher finishes; the result is
     * nullable, matching the declared type of the lookup.
     */
    fun getOnboard(id: Int) = runBlocking {
        async(Dispatchers.IO) {
            val onboard: OnboardEntity? = getDatabase().onboardDao().getOnboardById(id)
            return@async onboard
        }.await()
    }

    /**
     * Blocks the caller and returns the selected entries in the order the DAO query produced them;
     * an empty list means nothing is due.
     */
    fun getOnboardShowing(type: String) = runBlocking {
        val showOnboard = arrayListOf<OnboardEntity>()
        withContext(Dispatchers.IO) {
            val storeData = StoreData(context)
            // login-status actions depend on whether a user id is stored
            val statusLogin = if (storeData.userId == 0) listOf("pre", "prePost") else listOf("post", "prePost")
            // With a stored userId of 0 the query asks for actions pre and prePost; with any other
            // id, for example 15, it asks for post and prePost, so prePost entries match in both
            // states.
            val onboards: List<OnboardEntity> = getOnboards(type, storeData.hospitalCode, statusLogin)
            val onboardLogDB = OnboardLogDB(context)
            // Today is formatted with the same dd/MM/yyyy pattern that the date checks below
            // receive, so both sides are read the same way.
            val today = DateUtils.today("dd/MM/yyyy")
            val activeOnboards = onboards.filter {
                // Keeps only entries for which the DateUtils range check of today against
                // effectiveStartDate and effectiveEndDate passes; the rest are never looked up in
                // the log.
                DateUtils.isDateBetweenGreaterOrEqual(today, it.effectiveStartDate, it.effectiveEndDate, "dd/MM/yyyy")
            }
            for (onboard in activeOnboards) {
                // One log lookup per active entry, keyed by user id, onboard id and hospital code;
                // a logged-out user is looked up with id 0.
                val onboardLog = onboardLogDB.getOnboardLogByUser(storeData.userId, onboard.onboardId, storeData.hospitalCode)
                if (onboardLog != null) {
                    // already shown: show again only if repeatable and its show date has been reached
                    if (onboardLog.isRepeatShow && DateUtils.isDateGreaterOrEqual(today, onboardLog.showDate, "dd/MM/yyyy")) {
                        showOnboard.add(onboard)
                    }
                } else {
                    // No log row for this user and onboard means it has not been recorded as
                    // shown, so it is included.
                    showOnboard.add(onboard)
                }
            }
        }
        // withContext has finished by this point, so the list is complete when returned.
        return@runBlocking showOnboard
    }

    /**
     * Reduces the show list to its first entry, or null when it is empty, so an alert presents at
     * most one onboard.
     */
    fun getOnboardAlertForShows(type: String) = runBlocking {
        async(Dispatchers.IO) {
            val onboards = getOnboardShowing(type)
            return@async if (onboards.isNotEmpty()) onboards.first() else null
        }.await()
    }

    /**
     * Converts each entry to an OnboardEntry in the same order; returns an empty list when nothing
     * qualifies.
     */
    fun getOnboardForShows(type: String) = runBlocking {
        val items = arrayListOf<OnboardEntry>()
        withContext(Dispatchers.IO) {
            val onboards = getOnboardShowing(type)
            if (onboards.isNotEmpty()) {
                for (onboard in onboards) items.add(mapOnboardToEntry(onboard))
            }
        }
        return@runBlocking items
    }

    /**
     * Each colour code is passed only when its matching flag is set, otherwise an empty string.
     * For example, with isShowButtonColorFill false the fill code is "" even if a value is stored.
     */
    internal fun mapOnboardToEntry(item: OnboardEntity): OnboardEntry {
        val fillCode = if (item.isShowButtonColorFill) item.buttonColorFillCode else ""
        val borderCode = if (item.isShowButtonColorBorder) item.buttonColorBorderCode else ""
        val textColorCode = if (item.isShowButtonTextColorFill) item.buttonTextColorFillCode else ""
        // The same image value fills both image arguments, and a null image becomes an empty
        // string in each.
        return OnboardEntry(
            item.onboardId,
            item.onboardImage ?: "",
            item.onboardImage ?: "",
            item.isShowButton,
            item.buttonName,
            fillCode,
            borderCode,
            textColorCode
        )
    }

    /**
     * Passes type, hospital code and the login-status list straight to the DAO query and blocks
     * until its list returns.
     */
    fun getOnboards(type: String, hospitalCode: String, statusLogin: List<String>) = runBlocking {
        async(Dispatchers.IO) {
            val onboards: List<OnboardEntity> = getDatabase().onboardDao().getOnboard(type, hospitalCode, statusLogin)
            return@async onboards
        }.await()
    }

    /**
     * Collects ids in input order; duplicates are kept and an empty input gives an empty list.
     */
    fun getOnboardIds(onboards: List<OnboardEntity>) = runBlocking {
        val onboardIds = arrayListOf<Int>()
        withContext(Dispatchers.IO) {
            for (onboard in onboards) onboardIds.add(onboard.onboardId)
        }
        return@runBlocking onboardIds
    }

    /**
     * The Room instance is built once and shared; fallbackToDestructiveMigration drops and recreates the
     * database when the schema version changes without a migration, losing stored onboards until
     * the next addOnboardData.
     */
    internal fun getDatabase(): OnboardDatabase {
        // The first read skips the lock; the second read inside synchronized on the class means
        // only one thread builds the database. applicationContext keeps the shared instance from
        // holding a shorter-lived context.
        return instance ?: synchronized(OnboardDB::class.java) {
            instance ?: Room.databaseBuilder(context.applicationContext, OnboardDatabase::class.java, "db_onboard_list")
                .fallbackToDestructiveMigration()
                .build()
                .also { instance = it }
        }
    }

    companion object {
        @Volatile
        private var instance: OnboardDatabase? = null
    }

    /**
     * Returns immediately while the work runs in GlobalScope on IO, so a read made right after the
     * call can see the old table, an empty one or a partly filled one. A null or empty list still
     * clears the table and calls refineLog with no ids.
     */
    fun addOnboardData(contentListData: List<ContentListItem>?) {
        val db = getDatabase()
        val onboardDao = db.onboardDao()
        GlobalScope.launch(Dispatchers.IO){
            val onboardLogDB = OnboardLogDB(context)
            val oldOnboards = arrayListOf<Int>()
            // Clears every row first, so the table is replaced rather than merged; entries missing
            // from the new list are gone.
            onboardDao.deleteOnboards()
            if (!contentListData.isNullOrEmpty()){
                for (content in contentListData) {
                    // Despite its name, oldOnboards collects the ids of the incoming content,
                    // which refineLog receives alongside the stored rows.
                    oldOnboards.add(content.id)

                    val onboardId = content.id
                    val onboardImage = content.onboardSetting?.onboardingImage                      /// BANNER IMAGE
                    val effectiveStartDate = content.effectiveStartDate                             /// EFFECTIVE START DATE FOR SHOW ONBOARD
                    val effectiveEndDate = content.effectiveEndDate                                 /// EFFECTIVE END DATE FOR SHOW ONBOARD
                    val type = content.type                                                         /// TYPE
                    val action = content.action                                                     /// ACTION
                    val isRepeatShow = content.isRepeatShow                                         /// IS SHOW REPEAT
                    val countRepeatDay = content.countRepeatDay                                     /// REPEAT DAY COUNT
                    val buttonName = content.onboardSetting?.buttonName                             /// BUTTON NAME FOR SHOW ON BANNER
                    val bgBorderCode = content.onboardSetting?.buttonColorBorderCode                /// BACKGROUND BORDER COLOR CODE
                    val bgFillCode = content.onboardSetting?.buttonColorFillCode                    /// BACKGROUND FILL COLOR CODE
                    val textColorCode = content.onboardSetting?.buttonTextColorFillCode             /// TEXT COLOR CODE
                    // When onboardSetting is null, every flag falls back to false and the image,
                    // button name and colour codes are null.
                    val isShowButton = content.onboardSetting?.isShowButton ?: false                /// IS SHOW BUTTON FIELD
                    val isShowBorder = content.onboardSetting?.isShowButtonColorBorder ?: false     /// IS SHOW BUTTON BORDER
                    val isShowFill = content.onboardSetting?.isShowButtonColorFill ?: false         /// IS SHOW BUTTON BACKGROUND FILL
                    val isShowTextColor = content.onboardSetting?.isShowButtonTextColorFill ?: false       /// IS SHOW BUTTON TEXT

                    /// NOTIFICATION DETAIL DATA
                    val notificationImageUrl = content.notificationImageUrlList?.filterNotNull() ?: arrayListOf()        /// NOTIFICATION IMAGE LIST
                    val notificationCategory = content.notificationCategory?.filterNotNull() ?: arrayListOf()            /// NOTIFICATION CATEGORY LIST
                    val description = content.description                                               /// DESCRIPTION
                    val displayContentLogin = content.displayContentLogin                               /// DISPLAY CONTENT LOGIN
                    val displayLink = content.displayLink                                               /// DISPLAY LINK
                    val fullNotificationDescription = content.fullNotificationDescription               /// FULL DESCRIPTION OF NOTIFICATION
                    val notificationGroup = content.notificationGroup                                   /// GROUP OF NOTIFICATION
                    val notificationIconUrl = content.notificationIconUrl                               /// ICON URL OF NOTIFICATION
                    val notificationTitle = content.notificationTitle                                   /// TITLE OF NOTIFICATION
                    val notificationWebLink = content.notificationWebLink                               /// WEBLINK OF NOTIFICATION
                    val readMore = content.readMore                                                     /// READ MORE FLAG
                    val shortNotificationDescription = content.shortNotificationDescription             /// SHORT DESCRIPTION OF NOTIFICATION
                    val subject = content.subject                                                       /// SUBJECT OF NOTIFICATION
                    val hosCode = content.hospitalCode                                                  /// HOSPITAL CODE
                    val themeConfig = content.themeConfig                                               /// THEME WHICH USE WITH SHOW NOTIFICATION

                    // notificationId is stored equal to onboardId.
                    val onboardData = OnboardEntity(
                        onboardId =  onboardId,
                        onboardImage = onboardImage,
                        effectiveStartDate = effectiveStartDate,
                        effectiveEndDate = effectiveEndDate,
                        type = type,
                        action = action,
                        hospitalCode = hosCode,
                        isRepeatShow = isRepeatShow,
                        countRepeatDay = countRepeatDay,
                        buttonName = buttonName,
                        buttonColorBorderCode = bgBorderCode,
                        buttonColorFillCode = bgFillCode,
                        buttonTextColorFillCode = textColorCode,
                        isShowButton = isShowButton,
                        isShowButtonColorBorder = isShowBorder,
                        isShowButtonColorFill = isShowFill,
                        isShowButtonTextColorFill = isShowTextColor,
                        /// notification
                        notificationImageUrlList = notificationImageUrl,
                        notificationCategory = notificationCategory,
                        description = description,
                        displayContentLogin = displayContentLogin,
                        displayLink = displayLink,
                        fullNotificationDescription = fullNotificationDescription,
                        notificationGroup = notificationGroup,
                        notificationIconUrl = notificationIconUrl,
                        notificationTitle = notificationTitle,
                        notificationWebLink = notificationWebLink,
                        readMore = readMore,
                        shortNotificationDescription = shortNotificationDescription,
                        subject = subject,
                        themeConfig = themeConfig,
                        notificationId = onboardId
                    )
                    // One insert per content item, after the earlier delete, so the table ends up
                    // holding only this list's entries.
                    onboardDao.insertOnboard(onboardData)
                }
            }

            // REFINE LOG WITH THE CURRENT ONBOARD IDS AND STORED ONBOARDS
            onboardLogDB.refineLog(oldOnboards, onboardDao.getOnboards())
        }
    }
}
