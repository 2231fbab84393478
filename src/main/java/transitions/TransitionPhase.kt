/*
 * Marks transition phases; END is the only one defined.
 */
package transitions

enum class TransitionPhase { END }
