/*
 * FilenameFilter whose accept passes the same directory and name to one of two static
 * CrashlyticsReportPersistence predicates. Mode 0 uses a and any other mode uses b.
 */
package report;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class ReportFileFilter implements FilenameFilter {
    public final int i;

    public ReportFileFilter(int i) {
        this.i = i;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        switch (this.i) {
            case 0:
                return CrashlyticsReportPersistence.a(file, str);
            default:
                return CrashlyticsReportPersistence.b(file, str);
        }
    }
}
