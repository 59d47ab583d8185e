/*
 * Exact model names that ScannerManager routes to the HHT-7 driver.
 */
package app.scanner.ocr;

public interface ScannerModels {
    public static String[] models= new String[]{
            "HHT7AGN","HHT7A","HHT7AS","HHT7BGN","HHT7BG","HHT7AX","HHT7B","HHT7BS","HHT7BX","HHT7AG"};
    //巴枪型号数组
}
