package com.welnozo.hosplatform.telemed

/**
 * Pure, Android-free ordering + name-disambiguation policy for the Participants screen.
 *
 * The sort is role group first (staff before non-staff, derived from the metadata `role`), then
 * join order. Participants without metadata resolve to the non-staff tier.
 *
 * The Thai strings in [UNKNOWN_ROLE_NAME] / [ROLE_DISPLAY_NAMES] serve only as last-resort display
 * fallbacks.
 */
object ParticipantOrder {

    /**
     * The precomputed, totally-ordered identity of one participant for the roster sort.
     * - [isStaff]: staff before non-staff.
     * - [joinedAtMillis]: earlier join time precedes any later; `null` (no join data) sorts
     *   after all known times.
     * - [sid]: final tie-breaker.
     */
    data class Key(val isStaff: Boolean, val joinedAtMillis: Long?, val sid: String)

    /** One participant's contribution to the display-name disambiguation pass. */
    data class NameEntry(val identity: String, val displayName: String, val joinedAtMillis: Long?)

    /** Roles treated as staff; they map to "แพทย์" in the fallback label. */
    val staffRoles: Set<String> = setOf("doctor", "staff")

    /** Metadata `role` → localized fallback label (no PHI). */
    val ROLE_DISPLAY_NAMES: Map<String, String> = buildMap {
        /**
         * Keys are lowercase because role() lowercases before the lookup; every staff role shares
         * the same label.
         */
        staffRoles.forEach { put(it, "แพทย์") }
        put("guest", "ญาติผู้ป่วย")
        put("patient", "ผู้ป่วย")
    }

    /** Redacted fallback label for participants with an unknown role (no PHI). */
    const val UNKNOWN_ROLE_NAME: String = "ผู้เข้าร่วม"

    /** Builds this participant's [Key] from their metadata, join time, and SID. */
    fun key(metadata: String?, joinedAtMillis: Long?, sid: String): Key =
        Key(isStaff = isStaff(metadata), joinedAtMillis = joinedAtMillis, sid = sid)

    /** Staff iff the lowercased metadata role is in [staffRoles]. Null → non-staff. */
    fun isStaff(metadata: String?): Boolean = role(metadata)?.let { it in staffRoles } ?: false

    /** The trimmed, lowercased metadata `role`, or null. */
    fun role(metadata: String?): String? = stringField("role", metadata)?.lowercase()

    /** The participant name from the metadata `name` field, trimmed; null when absent/blank. */
    fun metadataName(metadata: String?): String? = stringField("name", metadata)

    /**
     * Reads `"key"` as a JSON string value: scans key occurrences, requiring the key to be preceded
     * (whitespace-skipped) by `{` or `,`, followed (whitespace-skipped) by `:`, then a `"`, and
     * returns the trimmed content up to its closing `"`. Returns null when absent, blank, or
     * unterminated.
     */
    fun stringField(key: String, metadata: String?): String? {
        // Null or empty metadata has no fields, so role and name both read as absent.
        if (metadata.isNullOrEmpty()) return null
        val needle = "\"$key\""
        var from = 0
        while (true) {
            val idx = metadata.indexOf(needle, from)
            if (idx < 0) return null

            // The key must be a member name: its previous non-whitespace char is `{` or `,`.
            var p = idx - 1
            // Whitespace is skipped backwards; a match at index 0 leaves p at -1 and is rejected.
            while (p >= 0 && metadata[p].isWhitespace()) p--
            val priorOpensOrSeparatesMember = p >= 0 && (metadata[p] == '{' || metadata[p] == ',')
            if (priorOpensOrSeparatesMember) {
                var i = idx + needle.length
                while (i < metadata.length && metadata[i].isWhitespace()) i++

                if (i < metadata.length && metadata[i] == ':') {
                    i++
                    while (i < metadata.length && metadata[i].isWhitespace()) i++

                    if (i < metadata.length && metadata[i] == '"') {
                        val start = i + 1
                        var end = start
                        while (end < metadata.length && metadata[end] != '"') end++
                        if (end >= metadata.length) return null // Unterminated string: no value.
                        val value = metadata.substring(startIndex = start, endIndex = end).trim()
                        // A blank value reads as absent, so displayName moves on to the SDK name.
                        return value.ifEmpty { null }
                    }
                }
            }
            // The scan resumes one past this match so a rejected occurrence does not end it. In
            // {"note":"role","role":"doctor"} the first "role" follows ':' and is skipped, and the
            // second yields "doctor".
            from = idx + 1
        }
    }

    /** Redacted fallback display name: mapped role label, or [UNKNOWN_ROLE_NAME] (no PHI). */
    fun displayNameFallback(metadata: String?): String =
        role(metadata)?.let { ROLE_DISPLAY_NAMES[it] } ?: UNKNOWN_ROLE_NAME

    /**
     * Resolve a participant's effective display name: the metadata `name` when present and
     * non-blank, else the SDK [name], else the [identity], else the redacted role fallback.
     */
    fun displayName(name: String?, identity: String?, metadata: String?): String {
        metadataName(metadata)?.takeIf { it.isNotBlank() }?.let { return it }
        name?.takeIf { it.isNotBlank() }?.let { return it }
        identity?.takeIf { it.isNotBlank() }?.let { return it }
        return displayNameFallback(metadata)
    }

    /**
     * Disambiguate duplicate display names with a 1..n join-order suffix, e.g. two participants
     * with the same name → "Name (1)" / "Name (2)". Unique names are left unchanged.
     *
     * @param entries One [NameEntry] per participant (resolved name, stable identity, join time).
     * @return identity → final display name (suffixed only when its base name is shared).
     */
    fun disambiguate(entries: List<NameEntry>): Map<String, String> {
        // Grouping uses exact string equality, so "Sam" and "sam" are not grouped and get no
        // suffix.
        val groups = entries.groupBy { it.displayName }
        // LinkedHashMap keeps input order. A repeated identity keeps one entry, written by its
        // later occurrence.
        val result = LinkedHashMap<String, String>(entries.size)

        entries.forEach { entry ->
            val group = groups[entry.displayName].orEmpty()
            if (group.size < 2) {
                result[entry.identity] = entry.displayName
            } else {
                // 1..n by join order (earliest → 1).
                val ranked = group.sortedWith(joinOrder)
                // The entry is always in its own group, so position runs from 1 to the group size.
                // Two "Sam" entries joined at 200 and 100 become "Sam (2)" and "Sam (1)".
                val position = ranked.indexOfFirst { it.identity == entry.identity } + 1
                result[entry.identity] = "${entry.displayName} ($position)"
            }
        }
        return result
    }

    /** Strict-less precedes over [Key]: staff first, earliest join, then smallest SID. */
    fun precedes(lhs: Key, rhs: Key): Boolean = when {
        lhs.isStaff != rhs.isStaff -> lhs.isStaff
        lhs.joinedAtMillis != rhs.joinedAtMillis -> when {
            // This is reached only when the join times differ, so at most one side is null here.
            lhs.joinedAtMillis == null -> false // unknown join lands after a known one
            rhs.joinedAtMillis == null -> true
            else -> lhs.joinedAtMillis < rhs.joinedAtMillis
        }
        else -> lhs.sid < rhs.sid
    }

    /**
     * Order by key: staff group first, then join order within each group (`null` last, join-time
     * ties broken by SID). Equal keys keep their incoming order.
     */
    fun <T> sorted(items: List<T>, keyOf: (T) -> Key): List<T> {
        // Decorate-sort-undecorate: compute each key once per element and tag the original index
        // so equal keys preserve incoming order.
        return items.withIndex()
            .map { Triple(it.index, it.value, keyOf(it.value)) }
            .sortedWith(Comparator { a, b ->
                when {
                    // This must be tested before precedes. For equal keys precedes is false both
                    // ways, so both orders would return 1 and break the comparator contract. The
                    // index keeps input order.
                    a.third == b.third -> a.first.compareTo(b.first)
                    // Keys that differ in any field are strictly ordered by precedes, so the
                    // remaining case means b goes first.
                    precedes(a.third, b.third) -> -1
                    else -> 1
                }
            })
            .map { it.second }
    }

    /** Convenience for sorting bare keys. */
    fun sorted(keys: List<Key>): List<Key> = sorted(keys) { it }

    // Join-order comparator (earliest join first; unknown join last; join-time ties by identity),
    // used for the disambiguation ranking.
    private val joinOrder: Comparator<NameEntry> = Comparator { a, b ->
        val at = a.joinedAtMillis
        val bt = b.joinedAtMillis
        when {
            // This also covers both null, so unknown join times are ranked by identity.
            at == bt -> a.identity.compareTo(b.identity)
            at == null -> 1
            bt == null -> -1
            else -> at.compareTo(bt)
        }
    }
}
