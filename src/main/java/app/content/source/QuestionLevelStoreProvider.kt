/*
 * Wraps a QuestionLevelStoreFactory as another QuestionLevelStore, adding no behavior of its own.
 */
package app.content.source

class QuestionLevelStoreProvider(val store: QuestionLevelStoreFactory) : QuestionLevelStore {

}
