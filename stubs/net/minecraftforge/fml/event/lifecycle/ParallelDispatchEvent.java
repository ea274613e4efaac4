// Stand-in for Forge 1.20.1's net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent: work queued for after the event.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        CompletableFuture<Void> f = new CompletableFuture<>();
        work.add(() -> {
            runnable.run();
            // If the runnable throws, f stays pending here; Forge completes it exceptionally.
            f.complete(null);
        });
        return f;
    }

    // host: Forge runs the queued work on the main thread once every mod saw the event
    public void runEnqueuedWork() {
        for (int i = 0; i < work.size(); i++) work.get(i).run();
        work.clear();
    }
}
