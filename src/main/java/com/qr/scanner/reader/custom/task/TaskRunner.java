/*
 * Runs work off the calling thread through a lazily created singleton backed by a one-thread pool.
 * Each Task's produce runs on the worker thread. Its return value is then posted through
 * App.getMainHandler(), where accept receives it. With a single worker and a fixed pool, tasks run
 * one after another in submission order, so a slow produce delays every later task.
 */
package com.qr.scanner.reader.custom.task;

import com.qr.scanner.reader.custom.App;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class TaskRunner {
    private ExecutorService executor;

    /**
     * One thread: tasks never run concurrently with one another.
     */
    private static int poolSize = 1;

    private static TaskRunner instance;

    private TaskRunner(){
        // Worker threads get priority 2, below the default normal priority.
        executor = Executors.newFixedThreadPool(poolSize, new WorkThreadFactory(2));
    }

    /**
     * Synchronized, so concurrent first calls still create only one runner.
     */
    public static synchronized TaskRunner getInstance(){
        if(instance == null){
            instance = new TaskRunner();
        }

        return instance;
    }


    public <T> void execute(Task<T> task){
        executor.execute(new TaskRunnable(this, task));
    }

    /**
     * produce and accept are called as a pair, in that order, on different threads. Whatever
     * produce returns, including null, is passed to accept unchanged.
     */
    public interface Task<T>{
        T produce();
        void accept(T t);
    }

    // Produces the result on the worker thread and hands it back on the main thread
    static class TaskRunnable implements Runnable{
        final Task task;

        TaskRunnable(TaskRunner runner, Task task){
            this.task = task;
        }

        @Override
        public void run(){
            // If produce throws, nothing is posted and accept never runs for this task.
            final Object result = task.produce();

            App.getMainHandler().post(new PostResult(this, result));
        }

        class PostResult implements Runnable{
            final TaskRunnable owner;
            final Object result;

            PostResult(TaskRunnable owner, Object result){
                this.owner = owner;
                this.result = result;
            }

            @Override
            public void run(){
                owner.task.accept(result);
            }
        }
    }

    /*---------ThreadFactory-----------*/
    private static final class WorkThreadFactory implements ThreadFactory{
        private static volatile int threadCount;
        private final int priority;

        public WorkThreadFactory(int priority){
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r);
            // The counter is shared by all factories, so names run 1, 2, 3 across the process.
            t.setName("WorkThread - " + (++threadCount));
            t.setPriority(priority);
            return t;
        }
    }
}
