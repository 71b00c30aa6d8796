// Stand-in for Play in-app review's manager factory.
package factory;

import review.ReviewManagerImpl;

public final class ReviewManagerFactory {
    public final ReviewManagerImpl manager;

    public ReviewManagerFactory(ReviewManagerImpl manager) {
        this.manager = manager;
    }
}
