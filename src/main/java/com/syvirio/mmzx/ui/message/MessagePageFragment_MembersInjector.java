/*
 * Sets MessagePageFragment's package-private repository field directly, which is possible only
 * because it shares the fragment's package.
 */
package com.syvirio.mmzx.ui.message;

import com.syvirio.mmzx.data.repository.UserRepository;

public final class MessagePageFragment_MembersInjector {

    /**
     * Must run before onViewCreated, which loads the first page through it.
     */
    public static void injectRepository(MessagePageFragment instance, UserRepository repository) {
        instance.repository = repository;
    }
}
