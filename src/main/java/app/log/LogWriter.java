/*
 * Appends timestamped log lines to one file per day in the crash directory and deletes old day
 * files. log() sends each line, together with anything buffered, to writeAsync on a background
 * scheduler, or parks it in buffer while the previous write still runs. openWriter keeps one
 * FileWriter open and replaces it when the day changes or the file disappears. cleanOldLogs scans
 * the same directory in its own task.
 */
package app.log;

import app.common.DateUtils;
import app.common.FileUtils;
import app.common2.CollectionUtils;
import app.common2.LogUtils;
import app.common2.RxUtils;
import app.net.ExecuteException;
import app.net.ExecuteObserver;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <pre>
 *     desc   : 写日志到本地文件中
 * </pre>
 */


public class LogWriter {
    private static LogWriter instance;
    private final Scheduler scheduler = Schedulers.newThread();
    /**
     * Holds lines that arrive while writeTask is active; log() drains it into the next write.
     */
    private final StringBuffer buffer = new StringBuffer();
    private FileWriter writer;
    /**
     * Time the current writer was opened; openWriter compares it with now to detect a day change.
     */
    private Date lastOpenDate;
    /**
     * Non-null while an async write runs; both subscribe callbacks clear it so log() can start the
     * next write.
     */
    private Disposable writeTask;
    private Disposable cleanTask;

    private LogWriter() {
        //prevent instantiation here
    }

    /**
     * Double-checked creation: the unlocked check skips the lock once the instance exists, and the
     * locked recheck stops two threads that both saw null from building two instances.
     */
    public static LogWriter getInstance() {
        if (instance == null) {
            synchronized (LogWriter.class) {
                if (instance == null) {
                    instance = new LogWriter();
                }
            }
        }
        return instance;
    }

    /**
     * 打开写入器
     */
    private FileWriter openWriter() throws Exception {
        Date currentOpenDate = new Date();
        String currentDate = DateUtils.formatDate(new Date(), "yyyy-MM-dd");
        // The file name is only the date, so each day gets its own file, and cleanOldLogs parses
        // that name back as a date.
        File file = new File(FileUtils.getCrashDir() + "/" + currentDate);
        // The open writer is reused only when the file still exists, a writer is open and
        // daysBetween reports no gap; a deleted file or a new day falls through and reopens.
        if (file.exists() && writer != null && DateUtils.daysBetween(lastOpenDate, currentOpenDate) == 0) {
            //exist file and not cross day
            return writer;
        }
        //not exist file or open cross
        closeWriter();
        // Append mode keeps the day's earlier lines when the writer is recreated after an error.
        writer = new FileWriter(file, true);
        lastOpenDate = currentOpenDate;
        return writer;
    }

    private void closeWriter() {
        if (writer != null) {
            try {
                writer.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void writeAsync(String msg) {
        writeTask = Observable.just(msg)
                .map(data -> {
                    boolean result;
                    try {
                        result = writeLine(openWriter(), data);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        closeWriter();
                        // closeWriter leaves the field set, so it is cleared here; otherwise
                        // openWriter could return the closed writer on the retry.
                        writer = null;//file stream exception,need to reopen
                        result = false;
                    }
                    // A single retry with a freshly opened writer; the returned value still
                    // reflects the first attempt, and a failed retry only prints its stack trace.
                    if (!result) {//write fail,try again one more time
                        try {
                            writeLine(openWriter(), data);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    return result;
                })
                .subscribeOn(scheduler)
                .subscribe(redundantResult -> writeTask = null, error -> writeTask = null);
    }

    /**
     * 写入一行日志
     *
     * @return 日志是否写入成功
     */
    private boolean writeLine(FileWriter writer, String msg) throws Exception {
        writer.write(msg);
        writer.flush();
        return true;
    }

    public synchronized void log(String msg) {
        try {
            String line = DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss:SSS ") + msg + "\n";
            if (RxUtils.isActive(writeTask)) {
                //有异步写入任务在执行,先暂存于缓冲区，防止日志丢失
                if (buffer.length() < 1024 * 1024) {//1M
                    buffer.append(line);
                }
                return;
            }
            //无异步写入任务在执行,直接写入到本地
            String prevLog = buffer.toString();
            String newLog = prevLog + line;
            buffer.delete(0, buffer.length());
            writeAsync(newLog);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 清理本地过期日志
     */
    public void cleanOldLogs() {
        if (RxUtils.isActive(cleanTask)) {
            return;
        }
        //获取日志文件
        cleanTask = RxUtils.subscribe(Observable.create(emitter -> {
                    List<File> validLogs = null;
                    File logDir = new File(FileUtils.getCrashDir());
                    if (logDir.exists()) {
                        String currentDate = DateUtils.formatDate(new Date(), "yyyy-MM-dd");
                        File[] logs = logDir.listFiles();
                        if (logs != null) {
                            validLogs = new ArrayList<>();
                            for (File log : logs) {
                                // Names containing today's date are left out, so the current day's
                                // file is not passed on for deletion.
                                if (!log.getName().contains(currentDate)) {
                                    validLogs.add(log);
                                }
                            }
                        }
                    }
                    if (!CollectionUtils.isEmpty(validLogs)) {
                        emitter.onNext(validLogs);
                    } else {
                        // A missing directory or no older files ends as error -10001, which
                        // onFailure only logs.
                        emitter.onError(new ExecuteException(-10001, "无待上传文件"));
                    }
                }),
                new ExecuteObserver<List<File>>() {
                    @Override
                    protected void onFailure(int code, String message) throws Exception {
                        LogUtils.error(message);
                        cleanTask = null;
                    }

                    @Override
                    protected void onSuccess(List<File> logs) throws Exception {
                        cleanTask = null;
                        for (File log : logs) {
                            try {
                                //小于最近7天的异常日志保留，大于则删除
                                Date logDate = DateUtils.parseDate(log.getName(), "yyyy-MM-dd");
                                int diffDays = DateUtils.daysBetween(logDate, new Date());
                                // A gap above 6 deletes the file; a gap of 6 or less keeps it.
                                if (diffDays > 6) {
                                    FileUtils.deleteFile(log);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                FileUtils.deleteFile(log);
                            }
                        }
                    }
                });
    }
}
