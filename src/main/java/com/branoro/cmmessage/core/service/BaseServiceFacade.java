/*
 * Generic in-memory store for items owned by a team. Each item gets its id from a counter kept per
 * instance and sits in a map that iterates newest first. own() gates update and delete on the
 * team, and the public calls route through result().
 */
package com.branoro.cmmessage.core.service;

import com.branoro.cmmessage.core.api.dto.ResultCode;
import com.branoro.cmmessage.core.api.dto.request.*;
import com.branoro.cmmessage.core.api.exception.*;
import com.branoro.cmms.base.Result;

import java.lang.reflect.ParameterizedType;
import java.util.*;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.*;
import java.util.stream.Collectors;

public abstract class BaseServiceFacade<T extends BaseReq> {

    /**
     * Reverse key order makes values() run from the highest id down, so page lists start with the
     * newest item.
     */
    protected final Map<Long, T> items = new ConcurrentSkipListMap<>(Comparator.reverseOrder());
    private final AtomicLong ids = new AtomicLong();

    /**
     * Only BaseException is caught; its code and message go into the Result with null data. Any
     * other exception reaches the caller.
     */
    public static Result result(Supplier<Object> body) {
        try {
            return new Result(ResultCode.OK, ResultCode.getMessage(ResultCode.OK), body.get());
        } catch (BaseException e) {
            return new Result(e.getCode(), e.getMessage(), null);
        }
    }

    /**
     * pageNum is 1-based; with pageNum 2 and pageSize 1, one element is skipped and the next is
     * returned. The product is formed as a long.
     */
    public static <E> List<E> slice(List<E> list, int pageNum, int pageSize) {
        return list.stream().skip((pageNum - 1L) * pageSize).limit(pageSize).collect(Collectors.toList());
    }

    public T find(long id) {
        T item = items.get(id);
        if (item == null) {
            // The item class named in the error comes from the subclass's type argument. Every
            // shown subclass extends this class directly with a concrete type.
            throw new ObjectNotFoundException(id, (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        }
        return item;
    }

    public T own(long id, long teamId) {
        T item = find(id);
        if (item.getTeamId() != teamId) {
            throw new TeamIdAuthException();
        }
        return item;
    }

    protected long store(T req) {
        // Any id or createTime the caller set is overwritten, and the caller's own object is what
        // gets stored.
        req.setId(ids.incrementAndGet());
        req.setCreateTime(new Date());
        items.put(req.getId(), req);
        return req.getId();
    }

    public Result save(T req) {
        return result(() -> store(req));
    }

    public Result update(T req) {
        return result(() -> {
            // own() first requires the id to exist under req's team. The whole stored object is
            // then replaced by req, keeping only the original creation time.
            req.setCreateTime(own(req.getId(), req.getTeamId()).getCreateTime());
            items.put(req.getId(), req);
            return req.getId();
        });
    }

    public static Result delete(DeleteForm form, Map<Long, ?> from, BiConsumer<Long, Long> own) {
        return result(() -> {
            // Every id is checked before anything is removed, so one missing or foreign id fails
            // the call and deletes nothing. The count is the size of the id list.
            form.getIds().forEach(id -> own.accept(id, form.getTeamId()));
            from.keySet().removeAll(form.getIds());
            return form.getIds().size();
        });
    }

    public Result delete(DeleteForm form) {
        return delete(form, items, this::own);
    }

    public Result getById(long id) {
        return result(() -> find(id));
    }

    public Result page(long teamId, String title, Date startDate, Date endDate, int pageNum, int pageSize) {
        return page(teamId, title, startDate, endDate, pageNum, pageSize, item -> true);
    }

    protected Result page(long teamId, String title, Date startDate, Date endDate, int pageNum, int pageSize, Predicate<T> filter) {
        return result(() -> {
            List<T> found = items.values().stream()
                    .filter(i -> i.getTeamId() == teamId && (title == null || i.getTitle() != null && i.getTitle().contains(title))
                            && (startDate == null || !i.getCreateTime().before(startDate))
                            && (endDate == null || !i.getCreateTime().after(endDate)) && filter.test(i))
                    .collect(Collectors.toList());
            Map<String, Object> page = new HashMap<>();
            page.put("total", found.size());
            page.put("list", slice(found, pageNum, pageSize));
            return page;
        });
    }
}
