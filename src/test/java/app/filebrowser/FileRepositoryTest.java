package app.filebrowser;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Locale;

/** The size text of the browser's details dialog: binary steps of 1024, at most two decimals. */
public class FileRepositoryTest {

    @Test
    public void sizesChangeUnitAtEachPowerOf1024() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            assertEquals("1023 byte", FileRepository.formatSize(1023));
            assertEquals("1 KB", FileRepository.formatSize(1024));
            assertEquals("1.5 KB", FileRepository.formatSize(1536));
            assertEquals("1024 KB", FileRepository.formatSize(1048575.9));
            assertEquals("1 MB", FileRepository.formatSize(1048576));
            assertEquals("2.25 GB", FileRepository.formatSize(2.25 * 1073741824));
        } finally {
            Locale.setDefault(before);
        }
    }
}
