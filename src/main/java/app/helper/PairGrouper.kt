/*
 * Splits a run of item indices into consecutive pairs and leaves a trailing single index paired
 * with null when the count is odd.
 */
package app.helper

class PairGrouper {

    // Assumed: 0 <= first_index < second_index <= item_count - 1
    // When second_index is null, only first_index is valid.
    fun pairIndices(itemCount: Int): List<Pair<Int, Int?>> {
        if (itemCount == 0) return emptyList()

        val pairIndices = mutableListOf<Pair<Int, Int?>>()
        val pairCount = itemCount / 2
        // For a positive count, pairCount is 0 only when itemCount is 1, which gives [(0, null)].
        // For example, 5 gives (0,1), (2,3), (4,null).
        if (pairCount == 0) {
            pairIndices.add(Pair(0, null))
        } else {
            for (i in 0 until pairCount) {
                val firstIndex = i * 2
                pairIndices.add(Pair(firstIndex, firstIndex + 1))
            }
            if (itemCount % 2 == 1) {
                pairIndices.add(Pair(itemCount - 1, null))
            }
        }

        return pairIndices
    }
}
