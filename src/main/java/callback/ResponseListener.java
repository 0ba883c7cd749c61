package callback;

/** The listener a Baidu pass request's answer is meant for. */
public interface ResponseListener {
}
