/*
 * Orders PhotoPack objects by year-and-month, newest first, because the natural comparison is
 * negated.
 */
package app.util;

import co.velririx.albus.china.domain.model.PhotoPack;

import java.util.Comparator;

final public class PhotoPackDateComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        // A raw Comparator, so any argument that is not a PhotoPack throws ClassCastException.
        final PhotoPack p1 = (PhotoPack) o1;
        final PhotoPack p2 = (PhotoPack) o2;
        return -p1.getYearAndMonth().compareTo(p2.getYearAndMonth());
    }
}
