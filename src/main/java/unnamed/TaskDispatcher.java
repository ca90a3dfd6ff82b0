package unnamed;

public abstract class TaskDispatcher {
}
