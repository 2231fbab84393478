// Stand-in for Flutter's engine-side binary reply (io.flutter.embedding.engine.dart.DartMessenger.Reply).
package Aa;

/** The reply handed to a message handler; the same contract as Ia.e_2. */
public interface f extends Ia.e_2 {
}
