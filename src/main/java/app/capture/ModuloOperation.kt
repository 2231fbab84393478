package app.capture

// remainder that stays non-negative for a positive divisor
val positiveModulo: (Float, Float) -> Float = { a, n -> (a % n + n) % n }
